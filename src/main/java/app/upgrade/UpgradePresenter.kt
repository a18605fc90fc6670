/*
 * Presenter contract for the upgrade screen: it exposes the state model and handles opening, row
 * selection, options, back and toolbar actions.
 */
package app.upgrade

import app.purchase.state.UpgradeStateModel
import app.mvp.BaseView
import app.purchase.options.UpgradeRow

interface UpgradePresenter : BaseView {
    val content: UpgradeStateModel

    fun openUpgrade(args: UpgradeFragmentArgs)
    fun onItemSelected(row: UpgradeRow)
    fun showOptions(view: UpgradeOptionsView)
    fun onBack()
    fun onToolbarAction()
}
