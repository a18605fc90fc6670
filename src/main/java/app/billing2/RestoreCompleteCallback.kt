/*
 * Success callback for a package purchase: it completes the Completable and ignores the
 * transaction and customer info it receives.
 */
package app.billing2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import io.reactivex.rxjava3.core.CompletableEmitter

class RestoreCompleteCallback(val callback: CompletableEmitter) : (StoreTransaction, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        callback.onComplete()
    }
}
