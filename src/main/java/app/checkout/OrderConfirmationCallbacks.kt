package app.checkout

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel

/** Told when an order has been placed, so the confirmation can be shown. */
interface OrderConfirmationCallbacks {
    fun showOrderSuccess(salesOrder: SalesOrderModel)
}
