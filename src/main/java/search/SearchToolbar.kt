/*
 * Search bottom toolbar supplying its layout and a tag from the runtime class name, plus a
 * listener for state changes.
 */
package search

import android.content.Context
import app.mvp.ComponentModels
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

class SearchToolbar(context: Context) : BaseToolbarView(context) {

    override val layout: Int
        get() = R.layout.search_toolbar_bottom

    override val toolbarTag: String = javaClass.name

    interface Listener {
        fun onToolbarChanged(state: ComponentModels.ConfigurableItem)
    }
}
