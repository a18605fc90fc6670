/*
 * Maps a sheet item to an expandable row: only MealDetailSheetItem.ExpandableDetails yields an
 * ExpandableItem with its details, and any other item gives null.
 */
package app.mealdetail

import app.actionsheet.ExpandableItem
import app.mvp.ComponentModels

object ItemMapper : (ComponentModels.SheetItem) -> ExpandableItem? {
    override fun invoke(item: ComponentModels.SheetItem) =
        if (item is MealDetailSheetItem.ExpandableDetails) ExpandableItem(item, item.details) else null
}
