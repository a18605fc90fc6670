/*
 * Defines the items behind action sheet rows: time pickers, meal type and difficulty options, and
 * photo add or delete rows, each holding its row's view model.
 */
package app.meltavo

import app.difficulty.DifficultyLevel
import app.meal.kind.MealType
import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.ActionSheetRow
import app.mvp.ComponentModels.SheetItem

sealed class ViewEvent : SheetItem() {
    /**
     * Meal type and difficulty rows use their label or value. The other cases fall back to the JVM
     * class name, such as app.meltavo.ViewEvent$TimeEvent. The when has no else branch, so a new
     * subclass needs a branch here before it compiles.
     */
    override val title: String
        get() = when (this) {
            is TimeEvent -> javaClass.name
            is MealTypeEvent -> mealType.label
            is DifficultyEvent -> difficulty.value
            is AddPhotoEvent -> javaClass.name
            is DeletePhotoEvent -> javaClass.name
        }

    data class TimeEvent(
        val viewModel: TimePicker
    ) : ViewEvent()

    data class MealTypeEvent(
        val viewModel: ActionSheetOptionRow,
        val mealType: MealType,
    ) : ViewEvent()

    data class DifficultyEvent(
        val viewModel: ActionSheetOptionRow,
        val difficulty: DifficultyLevel
    ) : ViewEvent()

    data class AddPhotoEvent(
        val viewModel: ActionSheetRow
    ) : ViewEvent()

    data class DeletePhotoEvent(
        val viewModel: ActionSheetRow
    ) : ViewEvent()

}
