/*
 * Builds one of two network dependencies chosen by pid: 0 yields the Moshi instance used for JSON,
 * and any other value yields an OkHttpClient. Each get() call builds a new object, so whether one
 * is shared depends on how the caller scopes this provider.
 */
package app.di2

import com.calnolix.calnolix.dagger.modules.RetrofitModule
import com.calnolix.calnolix.models.barcode.BarcodeJsonAdapter
import com.calnolix.calnolix.models.createFoodResponse.CreateFoodResponseJsonAdapter
import com.calnolix.calnolix.models.food.FoodJsonAdapter
import com.calnolix.calnolix.models.foodSearchResponse.FoodSearchResponseJsonAdapter
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultJsonAdapter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Provider

import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ProviderFactory(private val module: RetrofitModule, private val pid: Int) : Provider<Any> {
    override fun get(): Any {
        when (pid) {
            0 -> {
                // Moshi consults adapters in the order they are added, so the app's specific
                // adapters win and the reflective KotlinJsonAdapterFactory only handles types none
                // of them claims.
                return Moshi.Builder()
                    .add(RetrofitModule.ZonedDateTimeAdapter())
                    .add(FoodSearchResultJsonAdapter())
                    .add(FoodSearchResponseJsonAdapter())
                    .add(FoodJsonAdapter())
                    .add(BarcodeJsonAdapter())
                    .add(CreateFoodResponseJsonAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            }
            else -> {
                HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                // Added as an application interceptor so headers on a single request can override
                // the 60-second defaults set below.
                builder.addInterceptor(TimeoutHeaderInterceptor)
                builder.callTimeout(60L, TimeUnit.SECONDS)
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                // Lets OkHttp retry a request after a failed connection attempt.
                builder.retryOnConnectionFailure(true)
                val client = builder.build()
                Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method")
                return client
            }
        }
    }
}
