/*
 * Turns each sheet item into the action-sheet row that draws it, and returns null for item types
 * it does not handle.
 */
package app.garmefen

import app.actionsheet.ActionSheetItem
import app.actionsheet.BottomDividerItem
import app.actionsheet.ExpandableItem
import app.mvp.ComponentModels
import app.meltavo.ViewEvent
import app.timepicker.ui.TimePickerItem
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment

class GarmeFenSheetRowMapper(private val fragment : GarmeFenFragment) : (ComponentModels.SheetItem) -> ActionSheetItem? {
    override fun invoke(item: ComponentModels.SheetItem): ActionSheetItem? {
        // Meal type and difficulty get divider rows, both photo events get expandable rows, and
        // only the time event needs the fragment. Any other SheetItem maps to null.
        return when(item) {
            is ViewEvent.MealTypeEvent -> BottomDividerItem(item, item.viewModel)
            is ViewEvent.TimeEvent -> TimePickerItem(item, fragment)
            is ViewEvent.AddPhotoEvent -> ExpandableItem(item, item.viewModel)
            is ViewEvent.DeletePhotoEvent -> ExpandableItem(item, item.viewModel)
            is ViewEvent.DifficultyEvent -> BottomDividerItem(item, item.viewModel)
            else -> null
        }
    }
}
