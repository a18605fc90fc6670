package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import qt.c_2

class PurchaseResultCallback(val callback: c_2) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, didCancel: Boolean) {
        // A user cancellation is reported as Cancelled, so callers can tell it apart from
        // failures.
        if (didCancel) {
            callback.b(SubscriptionError.Cancelled)
        } else {
            callback.b(SubscriptionError.PurchaseFailed(error))
        }
    }
}
