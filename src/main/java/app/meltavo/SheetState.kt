/*
 * Models the action sheets for choosing cook time, prep time, meal type, difficulty or other
 * options. Each case passes its header, items and visibility up to ActionSheet. Each case types
 * its items as a specific ViewEvent list, which List covariance lets stand as the SheetItem list
 * the base takes.
 */
package app.meltavo

import app.mvp.ComponentModels
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet
import app.mvp.ComponentModels.ActionSheet.SheetVisibility

sealed class SheetState(
    header: ActionItem?,
    items: List<ComponentModels.SheetItem>,
    visibility: SheetVisibility
) : ActionSheet(
    header = header,
    items = items,
    config = visibility
) {
    /**
     * Overriding config sends every read and write through a SheetState reference to this
     * property. It also makes visibility count, with header and items, in data class equality and
     * copy, the same way in each case below.
     */
    data class CookTimeSheet(
        val sheetHeader: ActionItem?,
        val sheetItems: List<ViewEvent.TimeEvent>,
        override var config: SheetVisibility
    ) : SheetState(header = sheetHeader, items = sheetItems, visibility = config)

    data class PrepTimeSheet(
        val sheetHeader: ActionItem?,
        val sheetItems: List<ViewEvent.TimeEvent>,
        override var config: SheetVisibility
    ) : SheetState(header = sheetHeader, items = sheetItems, visibility = config)

    data class MealTypeSheet(
        val sheetHeader: ActionItem?,
        val sheetItems: List<ViewEvent.MealTypeEvent>,
        override var config: SheetVisibility
    ) : SheetState(header = sheetHeader, items = sheetItems, visibility = config)

    data class DifficultySheet(
        val sheetHeader: ActionItem?,
        val sheetItems: List<ViewEvent.DifficultyEvent>,
        override var config: SheetVisibility
    ) : SheetState(header = sheetHeader, items = sheetItems, visibility = config)

    data class OptionsSheet(
        val sheetHeader: ActionItem?,
        val sheetItems: List<ViewEvent>,
        override var config: SheetVisibility
    ) : SheetState(header = sheetHeader, items = sheetItems, visibility = config)
}
