package app.mealdetail

import app.mvp.ComponentModels

/** The meal detail's action sheet rows. */
sealed class MealDetailSheetItem : ComponentModels.SheetItem() {
    /** A row that shows [details] (its title and icon). */
    data class ExpandableDetails(val details: ComponentModels.ActionSheetRow) : MealDetailSheetItem() {
        override val title: String get() = details.title.orEmpty()
    }
}
