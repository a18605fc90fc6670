/*
 * Sheet items that pair an action-sheet option row with a weight unit or a height unit option.
 */
package app.mealplan.state

import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.mvp.ComponentModels

sealed class SizeState : ComponentModels.SheetItem() {

    data class WEIGHT(val state: ComponentModels.ActionSheetOptionRow, val unit: WeightUnit) : SizeState()
    data class HEIGHT(val state: ComponentModels.ActionSheetOptionRow, val unit: HeightUnitOption) : SizeState()

    /**
     * The title is the runtime class name, so it is the same for every instance of a subclass.
     */
    override val title: String get() = when (this) {
        is WEIGHT -> this.javaClass.name
        is HEIGHT -> this.javaClass.name
    }
}
