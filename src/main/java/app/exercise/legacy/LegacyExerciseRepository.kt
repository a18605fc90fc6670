package app.exercise.legacy

import app.api.ValueHolder
import app.injection.RealmInjectable
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import qt.y_2

/**
 *This class contains the hard-coded exercises.
 */
class LegacyExerciseRepository : RealmInjectable(), LegacyExerciseSource {

    /**
     * Each exerciseId is the name plus a fixed suffix. findExercise matches on this id first.
     */
    private val running = ExerciseModel(
        distanceString = "Running",
        description = "general",
        exerciseId = "Running" + "_calnoLixLegacyExerciseID",
        displayString = "Jogging",
        exerciseName = "Running",
        metValue = 7.0,
        keywords = listOf("running", "jogging"))
    private val cycling = ExerciseModel(
        distanceString = "Bicycling",
        description = "12-13.9 mph",
        exerciseId = "Cycling" + "_calnoLixLegacyExerciseID",
        displayString = "Bicycling (Moderate Effort)",
        exerciseName = "Cycling",
        metValue = 8.0,
        keywords = listOf("bike", "bicycle", "bike ride", "bicycle ride"))
    private val walking = ExerciseModel(
        distanceString = "Walking",
        description = "3 mph, level surface",
        exerciseId = "Walking" + "_calnoLixLegacyExerciseID",
        displayString = "Walking (3 mph)",
        exerciseName = "Walking",
        metValue = 3.5,
        keywords = listOf("walking")
    )

    /**
     * Other has a null MET value and no keywords. The exerciseType fallback never returns it, so
     * only its id matches it.
     */
    private val other = ExerciseModel(
        exerciseId = "Other" + "_calnoLixLegacyExerciseID",
        distanceString = "Other",
        description = "Other",
        displayString = "Other",
        exerciseName = "Other",
        metValue = null,
        keywords = listOf()
    )

    /**
     * This order is the order getLegacyExercises returns, and the order the id search tries.
     */
    private val legacyExercises = listOf(
        cycling,
        running,
        walking,
        other)

    override fun getLegacyExercises(): y_2<List<ExerciseModel>> {
        return y_2.j(legacyExercises)
    }

    override fun findExercise(entry: ExerciseEntryModel?): y_2<ValueHolder<ExerciseModel>> {
        // A null entry has a null id, and every id here is non-null, so it matches nothing and
        // falls through.
        val exercise = legacyExercises.firstOrNull {
            it.exerciseId == entry?.exerciseId
        } ?: when (entry?.exerciseType) {
            "Cycling" -> cycling
            "Running" -> running
            "Walking" -> walking
            else -> null
        }
        return y_2.j(ValueHolder.ofNullable(exercise))
    }
}
