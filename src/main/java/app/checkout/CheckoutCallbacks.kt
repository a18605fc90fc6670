/*
 * Declares what a checkout presenter can show: the purchase order, a loader, the chosen store and
 * its details, shipping option, payment method and card. Its unregister is tagged to run on the
 * lifecycle ON_DESTROY event.
 */
package app.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.checkout.distribution.FulfillmentType
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.store.StoreModel

interface CheckoutCallbacks : LifecyclePresenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun showPurchaseOrder(purchaseOrder: PurchaseOrderModel)

    fun showLoader()

    fun showStore(store: StoreModel)
    /**
     * The shipping option may be null, unlike every other argument in this interface.
     */
    fun showShippingOption(shippingOption: ShippingOptionModel?)
    fun showPaymentMethod(paymentMethod: FulfillmentType)
    fun showStoreDetails(store: StoreModel)
    fun showCard(card: CardModel)
    fun showStoreSelection(store: StoreModel)

}
