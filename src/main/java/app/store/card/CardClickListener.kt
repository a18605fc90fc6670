/*
 * Forwards a click on a menu item card's view to the card's listener, picking the model element by
 * action code.
 */
package app.store.card

import android.view.View

// action: 0 = add button, 1 = increment, 2 = decrement, anything else = image
class CardClickListener constructor(
    val owner: StoreMenuItemCard,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // The also block runs only when the element is non-null, so a missing button or
            // counter makes the click do nothing.
            0 -> owner.model.button?.also {
                owner.listener.onAddToCart(
                    it,
                    owner.item
                )
            }
            1 -> owner.model.counter?.incrementButton?.also {
                owner.listener.onQuantityChange(
                    it,
                    owner.item
                )
            }
            2 -> owner.model.counter?.decrementButton?.also {
                owner.listener.onQuantityChange(
                    it,
                    owner.item
                )
            }
            else -> owner.listener.onImageClick(owner.item)
        }

    }
}
