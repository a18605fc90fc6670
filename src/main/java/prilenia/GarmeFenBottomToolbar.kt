/*
 * A bottom toolbar view that gives BaseToolbarView its layout and tag, declares the Listener
 * callbacks that ClickListener forwards to, and memoizes child view lookups in a map.
 */
package prilenia

import android.content.Context
import android.view.View
import com.calnolix.calnolix.R
import app.meltavo.Toolbar as Toolbar2
import app.toolbar.BaseToolbarView

class GarmeFenBottomToolbar(context: Context) : BaseToolbarView(context) {
    override val toolbarTag: String
        get() = javaClass.name

    override val layout: Int
        get() = R.layout.meal_creator_toolbar_bottom

    interface Listener {
        fun onOptionChosen(viewModel: Toolbar2)

        fun onOptionRemoved(viewModel: Toolbar2)
    }

    private val viewCache = mutableMapOf<Int, View>()

    // Looks up a child view by id, remembering views that were found.
    override fun findCachedViewById(layoutId: Int): View? {
        // Only found views are stored. An id with no matching view is not cached, so it is
        // searched again on every call.
        return viewCache[layoutId] ?: (findViewById<View>(layoutId)?.also {
            viewCache[layoutId] = it
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
