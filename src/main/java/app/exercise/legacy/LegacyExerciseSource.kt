/*
 * Declares the legacy exercise catalogue: listing every hard-coded exercise and looking one up for
 * a given exercise entry, both as Singles.
 */
package app.exercise.legacy

import app.api.ValueHolder
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import io.reactivex.rxjava3.core.Single

interface LegacyExerciseSource {
    fun getLegacyExercises(): Single<List<ExerciseModel>>
    fun findExercise(entry: ExerciseEntryModel?): Single<ValueHolder<ExerciseModel>>
}
