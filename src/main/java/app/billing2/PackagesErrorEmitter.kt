/*
 * Error callback for the offerings fetch: it fails the package-list Single with the library error
 * wrapped in SubscriptionError.PurchaseFailed.
 */
package app.billing2

import com.revenuecat.purchases.PurchasesError
import app.billing.errors.SubscriptionError
import com.revenuecat.purchases.Package
import io.reactivex.rxjava3.core.SingleEmitter

class PackagesErrorEmitter(val emitter: SingleEmitter<List<Package>>) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        emitter.onError(SubscriptionError.PurchaseFailed(error))
    }
}
