/*
 * Turns cart events into the cart screen's loading flag, header, line-item section and checkout
 * toolbar. Empty and loaded carts both go through showCart, which takes the store header title
 * from state.store for both the header subtitle and the section title.
 */
package cart

import app.cart.ui2.CartListItem
import app.cart.ui2.CartSection
import app.cart.ui2.CartState
import app.cart.ui2.LineItemRow
import app.cart.ui2.Toolbar
import app.mvp.ComponentModels
import app.reducer.CurrencyFormatter
import app.reducer.ScreenReducers
import app.ui.cart.state.CartViewState
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import java.text.NumberFormat

/** The cart: one section of line items for the store, and a checkout bar with the total. */
fun ScreenReducers.reduceShoppingCartState(state: CartViewState, action: CartState) {
    when (action) {
        // Selecting a line item shows the spinner like a load does. Error only clears it and
        // leaves the shown cart as it was.
        CartState.Loading, is CartState.LineItemSelected -> state.isLoading.value = true
        CartState.Error -> state.isLoading.value = false
        CartState.Empty -> {
            state.isLoading.value = false
            // A null cart renders the empty screen: no sections, a null total and a hidden
            // toolbar.
            showCart(state, null)
        }
        is CartState.Loaded -> {
            state.isLoading.value = false
            showCart(state, action.cart)
        }
    }
}

private fun ScreenReducers.showCart(state: CartViewState, cart: ShoppingCartModel?) {
    val currency = cart?.currencyCode?.code ?: "USD"
    // Returns null for a null amount, so a missing price shows no text.
    fun money(amount: Double?) = amount?.let { CurrencyFormatter.format(currency, NumberFormat.getCurrencyInstance(), it, "cart") }
    val lines = cart?.items.orEmpty().map { item ->
        val quantity = item.quantity?.let { NumberFormat.getInstance().format(it) + "x" }
        CartListItem.LINE_ITEM(
            LineItemRow(quantity, money(item.price?.times(item.quantity ?: 1.0)), ComponentModels.ImageSource(url = item.image?.url), item.name),
            item
        )
    }
    state.header.value = ComponentModels.TitledButtonPair(
        title = context.getString(R.string.cart_header_title),
        subtitle = state.store.value?.header?.title,
        trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
    )
    state.sections.value = if (lines.isEmpty()) emptyList() else listOf(CartSection.LINE_ITEM(lines, state.store.value?.header?.title))
    state.toolbar.value = Toolbar(
        priceText = money(cart?.totalPrice),
        titleText = context.getString(R.string.cart_toolbar_title_checkout),
        config = if (lines.isEmpty()) ComponentModels.ConfigurableItem.ItemState.HIDDEN else ComponentModels.ConfigurableItem.ItemState.STANDARD
    )
}
