/*
 * A Dagger factory that, on each get, asks the provided Retrofit instance to create the interface
 * at its index in a fixed table. One class serves all fifteen APIs; the id given at construction
 * picks which one.
 */
package app.di2

import com.calnolix.calnolix.apis.stripe.StripeApi
import com.calnolix.codegen.apis.AuthApi
import com.calnolix.codegen.apis.BlogApi
import com.calnolix.codegen.apis.DistributionApi
import com.calnolix.codegen.apis.FoodApi
import com.calnolix.codegen.apis.LocationApi
import com.calnolix.codegen.apis.MealApi
import com.calnolix.codegen.apis.MpgApi
import com.calnolix.codegen.apis.NutritionProtocolApi
import com.calnolix.codegen.apis.OrderApi
import com.calnolix.codegen.apis.PaymentApi
import com.calnolix.codegen.apis.SearchApi
import com.calnolix.codegen.apis.StoreApi
import com.calnolix.codegen.apis.SurveyApi
import com.calnolix.codegen.apis.UserApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Builds the Retrofit client of one API; id is the API's place in alphabetical order (0 Auth ...
 * 14 User).
 */
class ApiProvider(private val retrofit: Provider<Retrofit>, private val id: Int) : Factory<Any> {
    /**
     * Creates a new service on every call. An id outside 0 to 14 throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun get(): Any = retrofit.get().create(APIS[id])

    companion object {
        // Stripe sits at 12, between Store and Survey, which keeps the alphabetical order that the
        // ids rely on.
        private val APIS = arrayOf(
            AuthApi::class.java, BlogApi::class.java, DistributionApi::class.java, FoodApi::class.java,
            LocationApi::class.java, MealApi::class.java, MpgApi::class.java, NutritionProtocolApi::class.java,
            OrderApi::class.java, PaymentApi::class.java, SearchApi::class.java, StoreApi::class.java,
            StripeApi::class.java, SurveyApi::class.java, UserApi::class.java
        )
    }
}
