package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import com.revenuecat.purchases.Package
import qt.z_2

class PackagesErrorEmitter(val emitter: z_2<List<Package>>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        // Offering fetch failures are wrapped as PurchaseFailed too, not a separate error.
        emitter.a(SubscriptionError.PurchaseFailed(error))
    }
}
