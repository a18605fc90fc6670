/*
 * Routes a click on one of a store menu item's three buttons to the item's listener, reading the
 * matching state from the item's content and doing nothing when that state is null.
 */
package storedetail

import android.view.View

// button: 0 = increment, 1 = decrement, anything else = add button
class MenuClickListener(val state: StoreMenuItem, val button: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (button) {
			0 -> {
				val incrementButton = state.content.storeDetail?.incrementButton ?: return
				state.listener.onQuantityChanged(incrementButton, state.item)
			}
			1 -> {
				val decrementButton = state.content.storeDetail?.decrementButton ?: return
				state.listener.onQuantityChanged(decrementButton, state.item)
			}
			else -> {
				val buttonState = state.content.state ?: return
				state.listener.onAddToCart(buttonState, state.item)
			}
		}
	}
}
