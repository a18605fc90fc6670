/*
 * Toolbar variant that gives BaseToolbarView its class name as tag and the
 * store_toolbar_bottom_cart layout, and declares a checkout callback taking a CartSheetState.
 */
package store.cart

import android.content.Context
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.store.state.SheetState

class StoreCartToolbar(context: Context) : BaseToolbarView(context) {

    interface CartListener {
        fun onCheckout(state: SheetState.CartSheetState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val toolbarTag: String get() = StoreCartToolbar::class.java.name

    override val layout: Int get() = R.layout.store_toolbar_bottom_cart
}
