/*
 * Defines three exercise-entry validation failures as bus events. Each one resolves its subtitle
 * and message from string resources through `context`.
 */
package app.exercise2

import app.core.base.BusEvent
import com.calnolix.calnolix.R

class ExerciseEntryErrors {

    sealed class ExerciseEntryError : BusEvent() {

        object InvalidDurationError : ExerciseEntryError()
        object InvalidCaloriesError : ExerciseEntryError()
        object MissingExerciseError : ExerciseEntryError()

        /**
         * Both properties switch on the sealed type with no else branch. A new error object
         * therefore needs a branch in each `when`, or the code stops compiling.
         */
        override val subtitle: String? get() = when(this) {
            InvalidDurationError -> context.getString(R.string.exercise_entry_error_title_invalid_duration)
            InvalidCaloriesError -> context.getString(R.string.exercise_entry_error_title_invalid_calories)
            MissingExerciseError -> context.getString(R.string.exercise_entry_error_title_missing_exercise)
        }

        override val message: String? get() = when(this) {
            InvalidDurationError -> context.getString(R.string.exercise_entry_error_message_invalid_duration)
            InvalidCaloriesError -> context.getString(R.string.exercise_entry_error_message_invalid_calories)
            MissingExerciseError -> context.getString(R.string.exercise_entry_error_message_missing_exercise)
        }
    }
}
