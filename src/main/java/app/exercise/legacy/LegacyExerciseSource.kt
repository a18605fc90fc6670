package app.exercise.legacy

import app.api.ValueHolder
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import qt.y_2

/**
 * Supplies the built-in exercises and matches an entry to one of them.
 */
interface LegacyExerciseSource {
    fun getLegacyExercises(): y_2<List<ExerciseModel>>
    fun findExercise(entry: ExerciseEntryModel?): y_2<ValueHolder<ExerciseModel>>
}
