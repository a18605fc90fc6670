/*
 * Turns action sheet items into BottomDividerItem rows, pairing weight and height size items with
 * their state.
 */
package app.belrovex.mvp

import app.actionsheet.BottomDividerItem
import app.mealplan.state.SizeState
import app.mvp.ComponentModels

/**
 * Maps a sheet item to a BottomDividerItem
 */
class SheetItemMapper: (ComponentModels.SheetItem) -> BottomDividerItem?  {

    /**
     * Any other item type maps to null.
     */
    override fun invoke(model: ComponentModels.SheetItem): BottomDividerItem? {
        return when(model) {
            is SizeState.WEIGHT -> BottomDividerItem(model, model.state)
            is SizeState.HEIGHT -> BottomDividerItem(model, model.state)
            else -> null
        }
    }
}
