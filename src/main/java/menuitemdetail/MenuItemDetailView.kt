/*
 * View contract for the menu item detail screen. It takes toolbar state, navigation arguments and
 * option rows to display, exposes its current state model, and accepts a dialog view to attach.
 */
package menuitemdetail

import app.mealdetail.rows.QuantityButton
import app.mealdetail.rows.RowItem
import app.mealdetail.rows.Toolbar
import app.mvp.BaseView
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel

interface MenuItemDetailView : BaseView {
    fun renderState(model: Toolbar)

    fun showLoading()

    fun setArguments(arguments: MenuItemDetailFragmentArgs?)

    fun showOptionGroup(rowItem: RowItem)

    fun showCustomization(item: QuantityButton)

    val state: MenuItemDetailStateModel?

    fun attachView(view: MenuItemDetailDialogView)
}
