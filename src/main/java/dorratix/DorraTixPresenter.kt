/*
 * Presenter contract for the DorraTix screen: it exposes the screen state and receives the list's
 * field edits, selection toggles, removals, editor requests and tab changes.
 */
package dorratix

import app.dorratix.NutritionListItem
import app.dorratix.PlanHeader
import app.mvp.BaseView
import app.mvp.ComponentModels

interface DorraTixPresenter : BaseView {
    val viewModel: ScreenState
    fun showLoader()
    fun openEditor(item: NutritionListItem)
    fun openItemEditor(navigator: DorraTixNavigator)
    fun removeItem(entry: NutritionListItem)
    fun setItemSelected(selected: Boolean, item: NutritionListItem)
    fun onItemChanged(asMacroMetric: ComponentModels.TextFieldModel, p2: String?, item: NutritionListItem)
    fun selectTab(tab: PlanHeader)
}
