/*
 * Wraps a serving unit with its option-row view model as a sheet item. The title getter's when
 * names only UnitItem and has no else, so UnitItem is the sole subtype, and its title is the
 * runtime class name.
 */
package app.zenvodex.reducer

import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.SheetItem
import app.nutrition.servings.ServingCalculator

sealed class ZenvoDexItem : SheetItem() {
    data class UnitItem(
        var viewModel: ActionSheetOptionRow,
        var unit: ServingCalculator.ServingUnit
    ) : ZenvoDexItem()

    override val title: String
        get() {
            return when (this) {
                is UnitItem -> javaClass.name
            }
        }
}
