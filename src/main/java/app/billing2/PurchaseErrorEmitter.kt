package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import qt.z_2

/**
 * Every store error reaches the emitter wrapped as SubscriptionError.PurchaseFailed.
 */
class PurchaseErrorEmitter(val emitter: z_2<Boolean>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        emitter.a(SubscriptionError.PurchaseFailed(error))
    }
}
