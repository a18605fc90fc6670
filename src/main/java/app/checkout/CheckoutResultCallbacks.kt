/*
 * Declares how checkout reports its outcome: separate error paths for checkout and for the order,
 * success with the resulting sales order, and placeOrder, which receives the inputs gathered at
 * checkout.
 */
package app.checkout

import app.checkout.distribution.FulfillmentType
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.user.UserModel

interface CheckoutResultCallbacks {

    fun showCheckoutError(throwable: Throwable)
    fun showOrderSuccess(response: SalesOrderModel)
    fun showOrderError(throwable: Throwable)
    /**
     * Only fulfillmentTypes is always non-null.
     */
    fun placeOrder(
        purchaseOrderModel: PurchaseOrderModel?,
        user: UserModel?,
        coupon: String?,
        fulfillmentTypes: List<FulfillmentType>,
        card: CardModel?,
        shippingOption: ShippingOptionModel?
    )

    fun hideOrderProgress()

}
