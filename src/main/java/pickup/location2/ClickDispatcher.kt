/*
 * Click listener bound to a PickupLocationView. It reads the owner's listener, item and button
 * model at click time, so it reports their current values.
 */
package pickup.location2

import android.view.View

class ClickDispatcher(private val owner: PickupLocationView, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0: card click; any other value: button click
        when (action) {
            0 -> owner.listener.onItemClicked(owner.item)

            else -> owner.listener.onOptionChanged(owner.state.button, owner.item)
        }
    }
}
