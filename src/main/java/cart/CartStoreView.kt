/*
 * Presenter for one store's cart: it shows the cart for a store id, removes line items, and
 * unregisters on ON_DESTROY while it observes a lifecycle.
 */
package cart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import app.mvp.LifecyclePresenter

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.store.StoreModel

interface CartStoreView : LifecyclePresenter {
    fun showStoreCart(storeId: String, store: StoreModel?)

    fun removeItem(lineItem: ShoppingCartItemModel)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
