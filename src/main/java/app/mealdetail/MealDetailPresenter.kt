/*
 * Declares the presenter side of the meal detail screen. It exposes the current
 * MealDetailStateModel and action sheet handling, and takes screen arguments, items, titles,
 * toolbar states and counter buttons to show.
 */
package app.mealdetail

import app.actionsheet.ActionSheetPresenter
import app.mvp.BaseView
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.mealDetail.MealDetailStateModel

interface MealDetailPresenter :
    BaseView,
    ActionSheetPresenter<ComponentModels.ActionSheet> {
    // Reference to the current view state
    val state: MealDetailStateModel

    fun showDetails(args: MealDetailFragmentArgs)

    fun showItem(item: DetailItem)

    fun showTitle(title: TitleItem)

    fun renderToolbar(toolbar: ToolbarState)

    fun updateToolbar(toolbar: ToolbarState)

    fun showPicker(button: CounterButton)
    fun showMealSheet(button: CounterButton)
    fun showEvents(events: MealDetailEvents)
    fun reset()
    fun clearSelection()
}
