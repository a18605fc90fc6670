/*
 * View contract for the meal screen. It also receives meal and captured-image events and presents
 * SheetState action sheets. It exposes a state model and mutable arguments, and offers opening
 * meal items, their editor and cards, plus alerts, dialogs, sheets, item options and keyboard
 * hiding.
 */
package app.garmefen

import app.actionsheet.ActionSheetPresenter
import events.CapturedImageListener
import events.MealListener
import app.mvp.BaseView
import app.meltavo.AttributeState
import app.meltavo.ListItem
import app.meltavo.Section
import app.meltavo.SheetState
import app.meltavo.Stepper
import app.meltavo.TimePickerItem
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import app.mvp.ComponentModels

interface GarmeFenView : BaseView,
    MealListener, CapturedImageListener,
    ActionSheetPresenter<SheetState> {

    fun onBackPressed()

    fun onTextChanged(textField: ComponentModels.TextFieldModel, newValue: String?)

    fun showMealEditor(args: GarmeFenFragmentArgs)

    fun openMealItemEdit(item: ListItem)

    fun refresh()

    fun showSearchResult(item: TimePickerItem)

    fun openMealItem(item: ListItem)

    fun hideKeyboard()

    val state: GarmeFenStateModel

    var args: GarmeFenFragmentArgs

    fun showAlert(alert: app.mvp.ComponentModels.ConfigurableItem)

    fun showDialog(dialogModel: app.mvp.ComponentModels.ConfigurableItem)

    /**
     * The sheet view is nullable, so implementations must accept a call without one.
     */
    fun showSheet(sheetView: GarmeFenDialogView?)

    fun showItemOptions(option: Stepper, section: Section)

    fun openCard(model: AttributeState)
}
