/*
 * Presenter contract for changing and opening shopping cart line items, tied to a lifecycle so
 * that unregister runs when the owner reaches ON_DESTROY.
 */
package menuitemdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel

interface CartItemActions : LifecyclePresenter {

    fun updateItem(storeId: String, item: ShoppingCartItemModel)

    fun removeItem(lineItem: ShoppingCartItemModel)

    fun addItem(item: ShoppingCartItemModel)

    /**
     * lineItemId and vendorId may be null; only the menu item id is required.
     */
    fun showMessage(menuItemId: String, lineItemId: String?, vendorId: String?)

    fun openItemDetail(item: ShoppingCartItemModel)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
