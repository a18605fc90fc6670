package app.store

import android.content.Context
import com.stripe.android.PaymentConfiguration

/**
 * Sets up the payment service with the app's publishable key; the checkout reads it back through
 * PaymentConfiguration.
 */
object DataStore {
    @JvmStatic
    fun initialize(context: Context, serviceToken: String) {
        PaymentConfiguration.init(context, serviceToken)
    }
}
