package cart

import android.view.View

import app.cart.ui.CartLineItemRow

import com.calnolix.calnolix.modules.cart.CartFragment

import gr.h_2
import gr.k_2
import gr.l_2

// kind is not used by this listener.
class CartRowClickListener(val fragment: CartFragment, kind: Int) : k_2, l_2 {
    /**
     * Rows other than CartLineItemRow are ignored.
     */
    override fun g(row: h_2<*>, view: View) {
        if (row is CartLineItemRow) {
            fragment.presenter?.onItemClicked(row.lineItem)
        }
    }

    /**
     * Returns true for every row, so the long press counts as handled even when nothing is done.
     */
    override fun a(row: h_2<*>, view: View): Boolean {
        if (row is CartLineItemRow) {
            fragment.presenter?.onItemLongPressed(row.lineItem)
        }
        return true
    }
}
