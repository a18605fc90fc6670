/*
 * Error callback for a package purchase: it fails the Completable with SubscriptionError.Cancelled
 * when the user cancelled, and otherwise with the library error wrapped as PurchaseFailed.
 */
package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import io.reactivex.rxjava3.core.CompletableEmitter

class PurchaseResultCallback(val callback: CompletableEmitter) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, didCancel: Boolean) {
        if (didCancel) {
            callback.onError(SubscriptionError.Cancelled)
        } else {
            callback.onError(SubscriptionError.PurchaseFailed(error))
        }
    }
}
