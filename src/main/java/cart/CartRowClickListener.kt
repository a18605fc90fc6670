/*
 * Forwards taps and long presses on cart line item rows to the fragment's presenter and ignores
 * any other row type.
 */
package cart

import android.view.View

import app.cart.ui.CartLineItemRow

import com.calnolix.calnolix.modules.cart.CartFragment

import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener

// kind is not used by this listener.
class CartRowClickListener(val fragment: CartFragment, kind: Int) : OnItemClickListener, OnItemLongClickListener {
    override fun onItemClick(row: Item<*>, view: View) {
        if (row is CartLineItemRow) {
            fragment.presenter?.onItemClicked(row.lineItem)
        }
    }

    override fun onItemLongClick(row: Item<*>, view: View): Boolean {
        if (row is CartLineItemRow) {
            fragment.presenter?.onItemLongPressed(row.lineItem)
        }
        // Long presses are reported as handled for every row, whether or not it is a line item.
        return true
    }
}
