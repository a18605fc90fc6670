/*
 * Defines the fixed set of actions the view model hands to its router; the object cases carry no
 * data, and the class cases carry the store plus, for order confirmation, the sales order.
 */
package app.checkout

import app.mvp.Action
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel

/**
 * Navigation actions handled by the checkout router.
 */
sealed class CheckoutAction: Action {

    object BackAction : CheckoutAction()
    object ResetAction : CheckoutAction()
    class ShowOrderConfirmationAction(val salesOrder: SalesOrderModel, val store: StoreModel) : CheckoutAction()
    object CloseAction : CheckoutAction()
    class ShowStoreDetailsAction(val store: StoreModel) : CheckoutAction()
    class ShowStoreAction(val store: StoreModel) : CheckoutAction()
}
