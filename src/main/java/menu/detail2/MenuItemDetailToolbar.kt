/*
 * Toolbar variant that gives BaseToolbarView its fully qualified class name as tag and the
 * menu_item_detail_toolbar_bottom layout, and declares a callback for a selected Toolbar item.
 */
package menu.detail2

import android.content.Context
import app.mealdetail.rows.Toolbar
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

class MenuItemDetailToolbar(context: Context) : BaseToolbarView(context) {

    interface MenuItemListener {
        fun onMenuItemSelected(menuItem: Toolbar)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val toolbarTag: String get() = MenuItemDetailToolbar::class.java.name

    override val layout: Int get() = R.layout.menu_item_detail_toolbar_bottom
}
