/*
 * Bottom checkout toolbar view that memoizes child lookups by id, so the title and progress
 * actions can reach its views without repeating findViewById searches.
 */
package app.checkout3

import android.content.Context
import android.view.View
import app.checkout2.ToolbarState
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

class CheckoutToolbar(context: Context) : BaseToolbarView(context) {

    override val toolbarTag: String = javaClass.name

    private val viewCache = mutableMapOf<Int, View>()

    override val layout: Int get() = R.layout.checkout_toolbar_bottom

    interface ToolbarListener {
        fun onStateSelected(state: ToolbarState)
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun findCachedViewById(viewId: Int): View? {
        // Only views that were found are cached; a missing id returns null and is searched for
        // again on the next call.
        return viewCache[viewId]
                ?: findViewById<View?>(viewId)?.also { btn ->
                    viewCache[viewId] = btn
                }
    }
}
