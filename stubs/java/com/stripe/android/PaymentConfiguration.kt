// Stands in for Stripe's PaymentConfiguration (payments SDK, not served): keeps the publishable key in the app's preferences.
package com.stripe.android

import android.content.Context

/**
 * Any key is stored unchecked, while Stripe throws for a blank or secret key.
 */
class PaymentConfiguration(val publishableKey: String) {
    companion object {
        private const val PREFS = "PaymentConfiguration"
        private const val KEY = "key_publishable_key"

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, publishableKey).apply()
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration {
            val key = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
                ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
            return PaymentConfiguration(key)
        }
    }
}
