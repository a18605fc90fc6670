/*
 * Contract for the diary log screen. It shows action sheets of SheetItem, exposes its current
 * LogStateModel, and receives calls for day and meal changes, entry add, edit and delete, food
 * selection, refresh, empty-log display, prompts and date/meal filtering.
 */
package app.log.nav

import app.actionsheet.ActionSheetPresenter
import com.calnolix.calnolix.modules.log.state.LogStateModel
import app.diary.items.ContentState
import app.diary.items.DatePickerItem
import app.diary.items.LogListItem
import app.diary.items.LogSectionItem
import app.diary.items.MealLogAction
import app.diary.items.MealPickerItem
import app.diary.items.SheetItem
import app.diary.items.TitleItem
import app.mvp.BaseView

interface LogScreen : BaseView, ActionSheetPresenter<SheetItem> {

    /**
     * Returns the current [LogStateModel] for the screen
     */
    val state: LogStateModel

    fun refreshLog()

    fun clearSelection()

    fun onDayChanged()

    fun onMealSelected(item: ContentState)

    fun onMealChanged(meal: ContentState)

    fun onEditEntry(item: LogListItem)

    fun onDeleteEntry(item: LogListItem)

    fun onRefresh()

    fun onEntryAdded(addFoodItem: TitleItem)

    fun onAddEntry(selectedItems: MealPickerItem, selectedMeal: MealLogAction)

    fun onFoodRemoved(foodLabel: LogListItem.MEAL)

    fun onFoodChosen(foodLabel: LogListItem.MEAL)

    /**
     * Hands the screen a LogStreamFunction to bind.
     */
    fun bindCourse(streamFunction: LogStreamFunction)

    fun showEmptyLog()

    fun showPrompt(logItem: LogSectionItem)

    fun applyFilter(prompt: DatePickerItem, filter: MealLogAction)

    fun hidePrompt(logItem: LogSectionItem)
}
