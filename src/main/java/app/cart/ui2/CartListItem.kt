/*
 * Wraps one shopping cart item with the display state of its row, as a single cart list entry.
 */
package app.cart.ui2

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel

sealed class CartListItem {
    data class LINE_ITEM(
        val state: LineItemRow,
        val lineItem: ShoppingCartItemModel
    ): CartListItem()
}
