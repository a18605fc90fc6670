package app.billing2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import qt.c_2

class RestoreCompleteCallback(val callback: c_2) : (StoreTransaction, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        // Neither the transaction nor the customer info is passed on; the callback gets no
        // arguments.
        callback.a()
    }
}
