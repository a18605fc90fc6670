package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import qt.r_2

class PremiumErrorObserver(val emitter: r_2<Boolean>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        // Errors are wrapped as PurchaseFailed, matching the one-shot premium check.
        emitter.onError(SubscriptionError.PurchaseFailed(error))
    }
}
