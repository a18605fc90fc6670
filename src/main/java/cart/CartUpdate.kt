/*
 * Sealed set of cart actions: a changed line item with an optional store id, or a changed store.
 */
package cart

import app.mvp.Action

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class CartUpdate : Action {
    class LineItemUpdate(
        val lineItem: ShoppingCartItemModel,
        val storeId: String?,
    ) : CartUpdate()

    class StoreUpdate(val store: StoreModel) : CartUpdate()
}
