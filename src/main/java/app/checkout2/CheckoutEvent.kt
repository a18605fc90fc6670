/*
 * Defines the closed set of events a checkout screen can emit or handle: singleton objects stand
 * for plain signals, and classes carry the payload a handler needs, such as the chosen store or
 * the confirmed order.
 */
package app.checkout2

import app.checkout.distribution.FulfillmentType
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel

sealed class CheckoutEvent {
    object Back: CheckoutEvent()
    object Close: CheckoutEvent()
    object ClearCart: CheckoutEvent()
    /**
     * Only distributionMethods is non-null here, so a handler must cope with a missing order,
     * user, card or client secret.
     */
    class OrderConfirmation(
        val purchaseOrder: PurchaseOrderModel?,
        val user: UserModel?,
        val card: CardModel?,
        val clientSecret: String?,
        val distributionMethods: List<FulfillmentType>): CheckoutEvent()
    class StoreSelected(val store: StoreModel): CheckoutEvent()
    class ItemSelected(val item: CheckoutEvent2): CheckoutEvent()
    class SetPurchasing(val enabled: Boolean): CheckoutEvent()
    object Submit: CheckoutEvent()
    object Dismiss: CheckoutEvent()
    object Reload: CheckoutEvent()
    object Refresh: CheckoutEvent()
    class Placeholder protected constructor(): CheckoutEvent()
    object Cancel: CheckoutEvent()
    object ShowPayment: CheckoutEvent()
    object ShowSummary: CheckoutEvent()
    object Retry: CheckoutEvent()
}
