/*
 * Defines a toolbar view that inflates the cart bottom layout and tags itself with its class name.
 * It keeps lookups of its child views in a per-instance map keyed by view id.
 */
package app.ui.cart

import android.content.Context
import android.view.View
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

class CartToolbar(context: Context) : BaseToolbarView(context) {

    override val toolbarTag: String = javaClass.name
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override val layout = R.layout.cart_toolbar_bottom

    interface ToolbarListener {
        fun onStateSelected(state: app.cart.ui2.Toolbar)
    }

    /**
     * Only views that are found get cached, so a missing id is searched for again on every call.
     */
    override fun findCachedViewById(index: Int): View? {
        val viewCache1 = viewCache
        var view = viewCache1[index]
        if (view == null) {
            view = findViewById<View>(index)
            if (view != null) {
                viewCache1[index] = view
            }
        }
        return view
    }

    companion object {
        const val index = 0
    }
}
