package app.meltavo

import app.difficulty.DifficultyLevel
import app.meal.kind.MealType
import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.ActionSheetRow
import app.mvp.ComponentModels.SheetItem

sealed class ViewEvent : SheetItem() {
    /**
     * Exhaustive over the sealed subtypes, so a new subtype will not compile until it gets a
     * branch here.
     */
    override val title: String
        get() = when (this) {
            is TIME -> javaClass.name
            is MEAL_TYPE -> mealType.label
            is DIFFICULTY -> difficulty.value
            is ADD_PHOTO -> javaClass.name
            is DELETE_PHOTO -> javaClass.name
        }

    data class TIME(
        val viewModel: SectionViewModel
    ) : ViewEvent()

    data class MEAL_TYPE(
        val viewModel: ActionSheetOptionRow,
        val mealType: MealType,
    ) : ViewEvent()

    data class DIFFICULTY(
        val viewModel: ActionSheetOptionRow,
        val difficulty: DifficultyLevel
    ) : ViewEvent()

    data class ADD_PHOTO(
        val viewModel: ActionSheetRow
    ) : ViewEvent()

    data class DELETE_PHOTO(
        val viewModel: ActionSheetRow
    ) : ViewEvent()

}
