/*
 * Assembles the app's Retrofit instance from the shared OkHttpClient and Moshi, with
 * authentication layered on top. The two branches differ only in the authenticator:
 * AccountAuthenticator when module.enabled is set, LocalAccountAuthenticator otherwise. In each
 * branch the same authenticator and ResponseParser feed both the call adapter and the
 * AuthInterceptor, so requests and responses are handled against one account source.
 */
package app.di2

import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.dagger.modules.RetrofitModule

import app.auth.AccountAuthenticator
import app.auth.LocalAccountAuthenticator

import app.network.ApiCallAdapterFactory
import app.network.AuthInterceptor
import app.network.ResponseParser
import app.account.SessionHolder
import app.account.TokenStore

import com.squareup.moshi.Moshi

import javax.inject.Provider

import java.util.LinkedList
import java.util.Objects

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitProvider(private val module: RetrofitModule, private val okHttpClientProvider: Provider<OkHttpClient>, private val moshiProvider: Provider<Moshi>, private val appProvider: Provider<RootApp>) :
    Provider<Retrofit> {

    /** The backend's address: the system property calnolix.api.url when set, else the service's own. */
    private val baseUrl: String get() = System.getProperty("calnolix.api.url") ?: "https://api.service.example"

    override fun get(): Retrofit {
        val client: OkHttpClient = okHttpClientProvider.get()
        val moshi: Moshi = moshiProvider.get()
        val app: RootApp = appProvider.get()
        val moshiFactory = MoshiConverterFactory.create(moshi)
        val rxJavaAdapterFactory = RxJava2CallAdapterFactory.create()
        val scalarsConverterFactory = ScalarsConverterFactory.create()
        val retrofit: Retrofit
        if (module.enabled) {
            val authenticator = AccountAuthenticator(app)
            val tokenStore = TokenStore(app)
            val sessionHolder = SessionHolder(app)
            val responseParser = ResponseParser()
            val builder = Retrofit.Builder()
            val callAdapterFactories = LinkedList<CallAdapter.Factory>()
            builder.baseUrl(baseUrl)
            // Retrofit asks converter factories in order, and Moshi accepts any type, so scalars
            // must come first to handle String and primitive bodies before Moshi would treat them
            // as JSON.
            builder.addConverterFactory(scalarsConverterFactory)
            callAdapterFactories.add(rxJavaAdapterFactory)
            builder.addConverterFactory(moshiFactory)
            // ApiCallAdapterFactory is registered before the RxJava2 factory taken from the list
            // below, so it gets the first chance to adapt each call's return type.
            builder.addCallAdapterFactory(ApiCallAdapterFactory(authenticator, responseParser))
            for (factory in callAdapterFactories) {
                builder.addCallAdapterFactory(factory)
            }
            // newBuilder keeps the provided client's timeouts and interceptors, including the
            // timeout-header one, and AuthInterceptor is appended after them; the provided client
            // itself stays unchanged.
            val clientBuilder = client.newBuilder()
            val interceptor = AuthInterceptor(authenticator, tokenStore, sessionHolder, responseParser)
            clientBuilder.interceptors().add(interceptor)
            // Calls go through this extended client rather than the injected one.
            builder.callFactory(clientBuilder.build())
            retrofit = builder.build()
        } else {
            val authenticator = LocalAccountAuthenticator(app)
            val tokenStore = TokenStore(app)
            val sessionHolder = SessionHolder(app)
            val responseParser = ResponseParser()
            val builder = Retrofit.Builder()
            val callAdapterFactories = LinkedList<CallAdapter.Factory>()
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(scalarsConverterFactory)
            callAdapterFactories.add(rxJavaAdapterFactory)
            builder.addConverterFactory(moshiFactory)
            builder.addCallAdapterFactory(ApiCallAdapterFactory(authenticator, responseParser))
            for (factory in callAdapterFactories) {
                builder.addCallAdapterFactory(factory)
            }
            val clientBuilder = client.newBuilder()
            val interceptor = AuthInterceptor(authenticator, tokenStore, sessionHolder, responseParser)
            clientBuilder.interceptors().add(interceptor)
            builder.callFactory(clientBuilder.build())
            retrofit = builder.build()
        }
        // Guards the non-null contract of the provided value.
        Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method")
        return retrofit
    }


}
