/*
 * Fails the Boolean Single of a customer-info lookup with the library error wrapped as
 * SubscriptionError.PurchaseFailed.
 */
package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import io.reactivex.rxjava3.core.SingleEmitter

class PurchaseErrorEmitter(val emitter: SingleEmitter<Boolean>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        emitter.onError(SubscriptionError.PurchaseFailed(error))
    }
}
