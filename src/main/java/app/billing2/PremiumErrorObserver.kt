/*
 * Ends the premium-status Observable with an error when the customer-info lookup fails, wrapping
 * the library error as PurchaseFailed.
 */
package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import io.reactivex.rxjava3.core.ObservableEmitter

class PremiumErrorObserver(val emitter: ObservableEmitter<Boolean>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        emitter.onError(SubscriptionError.PurchaseFailed(error))
    }
}
