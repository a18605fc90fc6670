/*
 * A bottom cart toolbar view that caches looked-up child views by id, so repeated
 * findCachedViewById calls skip findViewById.
 */
package app.ui.views

import android.content.Context
import android.view.View
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.storeDetail.StoreDetailSection

class CartToolbar(context: Context) : BaseToolbarView(context) {

    override val layout: Int
        get() = R.layout.store_detail_toolbar_bottom_cart
    /**
     * Uses the runtime class name, so a subclass gets its own tag.
     */
    override val toolbarTag: String = this::class.java.name

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface StoreDetailListener {
        fun onCartChanged(content: StoreDetailSection.Content)
    }

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // Only non-null results are cached, so a missing id is looked up again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
