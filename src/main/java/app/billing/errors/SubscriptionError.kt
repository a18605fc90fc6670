/*
 * Defines the closed set of subscription failures sent as bus events, each giving the title,
 * subtitle and message shown for it. PurchaseFailed takes its texts from the wrapped
 * PurchasesError, while Cancelled and Unknown read string resources through the inherited context.
 */
package app.billing.errors

import com.calnolix.calnolix.R
import com.revenuecat.purchases.PurchasesError

import app.core.base.BusEvent

sealed class SubscriptionError : BusEvent() {
    class PurchaseFailed(val error: PurchasesError) : SubscriptionError()
    object Cancelled : SubscriptionError()
    object Unknown : SubscriptionError()

    override val title: String? get() = when (this) {
        is PurchaseFailed -> error.underlyingErrorMessage
        is Cancelled -> context.getString(R.string.subscription_error_cancelled)
        is Unknown -> context.getString(R.string.subscription_error_unknown)
    }

    /**
     * All three cases share this same generic subtitle.
     */
    override val subtitle: String? get() = context.getString(R.string.common_something_went_wrong)

    override val message: String? get() = when (this) {
        is PurchaseFailed -> error.message
        is Cancelled -> context.getString(R.string.subscription_error_cancelled)
        is Unknown -> context.getString(R.string.subscription_error_unknown)
    }
}
