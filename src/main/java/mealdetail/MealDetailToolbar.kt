/*
 * Bottom toolbar view for meal detail that inflates its own layout, caches child view lookups by
 * id, and declares the Listener for primary and secondary actions. DEFAULT is the kind value that
 * StateClickListener maps to the primary action.
 */
package mealdetail

import android.content.Context
import android.view.View
import app.mealdetail.ToolbarState
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

class MealDetailToolbar(context: Context) : BaseToolbarView(context) {

    override val toolbarTag: String = javaClass.name
    override val layout: Int
        get() = R.layout.meal_detail_toolbar_bottom

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findViewCached(id: Int): View? {
        // Only found views are cached, so an id with no view is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    interface Listener {
        fun onPrimaryAction(state: ToolbarState)

        fun onSecondaryAction(state: ToolbarState)
    }

    companion object {
        const val DEFAULT = 0
    }
}
