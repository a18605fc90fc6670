/*
 * Lists the cart screen's states: loading, loaded with a cart that may be null, empty, one entry
 * selected, or error.
 */
package app.cart.ui2

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel

sealed class CartState {
    object Loading: CartState()
    class Loaded(val cart: ShoppingCartModel?): CartState()
    object Empty: CartState()
    class LineItemSelected(val item: CartListItem): CartState()
    object Error: CartState()
}
