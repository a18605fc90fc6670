/*
 * View contract for the cart screen: opening with navigation args, showing toolbar state, reacting
 * to item taps and long presses, and showing item detail.
 */
package cart

import app.ui.cart.state.CartViewState
import app.cart.ui2.CartListItem
import app.cart.ui2.Toolbar as CartToolbar
import app.mvp.BaseView

interface CartView : BaseView {
    fun openCartArgs(args: CartFragmentArgs)

    fun showCartState(state: CartToolbar)

    fun onItemClicked(item: CartListItem)

    fun showItemDetail(model: CartRowView)

    fun getAdapter(): CartViewState

    fun onItemLongPressed(item: CartListItem)
}
