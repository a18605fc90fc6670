/*
 * Action sheet item kinds. The only kind wraps the exercise picker state, and its title is the
 * runtime class name.
 */
package app.exercise2

import app.mvp.ComponentModels

sealed class ExerciseEntryActionSheetState : ComponentModels.SheetItem() {
    data class ExerciseState(val state: FenviNia) : ExerciseEntryActionSheetState() {
        override fun toString(): String = "EXERCISE(state=$state)"
    }

    override val title: String get() = this::class.java.name
}
