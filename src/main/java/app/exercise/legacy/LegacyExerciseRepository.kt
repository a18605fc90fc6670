/*
 * Holds a fixed, in-memory list of four exercises and matches exercise entries against it. The
 * four are cycling, running, walking and a catch-all "Other" with no MET value. Both methods
 * return Singles built with Single.just, so they emit at once from values already in memory.
 * findExercise first tries an exact exerciseId match and then falls back to the entry's
 * exerciseType. Each exerciseId is a type name joined to one shared suffix.
 */
package app.exercise.legacy

import app.api.ValueHolder
import app.injection.RealmInjectable
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import io.reactivex.rxjava3.core.Single

/**
 *This class contains the hard-coded exercises.
 */
class LegacyExerciseRepository : RealmInjectable(), LegacyExerciseSource {

    private val running = ExerciseModel(
        category = "Running",
        exerciseDescription = "general",
        exerciseId = "Running" + "_calnoLixLegacyExerciseID",
        exerciseName = "Jogging",
        exerciseType = "Running",
        MET = 7.0,
        tags = listOf("running", "jogging"))
    private val cycling = ExerciseModel(
        category = "Bicycling",
        exerciseDescription = "12-13.9 mph",
        exerciseId = "Cycling" + "_calnoLixLegacyExerciseID",
        exerciseName = "Bicycling (Moderate Effort)",
        exerciseType = "Cycling",
        MET = 8.0,
        tags = listOf("bike", "bicycle", "bike ride", "bicycle ride"))
    private val walking = ExerciseModel(
        category = "Walking",
        exerciseDescription = "3 mph, level surface",
        exerciseId = "Walking" + "_calnoLixLegacyExerciseID",
        exerciseName = "Walking (3 mph)",
        exerciseType = "Walking",
        MET = 3.5,
        tags = listOf("walking")
    )

    /**
     * "Other" has a null MET and no tags. findExercise returns it only on an exact exerciseId
     * match, because the type fallback has no "Other" branch.
     */
    private val other = ExerciseModel(
        exerciseId = "Other" + "_calnoLixLegacyExerciseID",
        category = "Other",
        exerciseDescription = "Other",
        exerciseName = "Other",
        exerciseType = "Other",
        MET = null,
        tags = listOf()
    )

    /**
     * getLegacyExercises emits the list in this order, with cycling first. The ids are all
     * distinct, so this order never changes which entry firstOrNull finds.
     */
    private val legacyExercises = listOf(
        cycling,
        running,
        walking,
        other)

    override fun getLegacyExercises(): Single<List<ExerciseModel>> {
        return Single.just(legacyExercises)
    }

    /**
     * Example: an entry whose id is unknown but whose exerciseType is "Walking" finds no id match
     * and resolves to walking. A null entry gives a null id, which matches no non-null id, and a
     * null type, so the result is null.
     */
    override fun findExercise(entry: ExerciseEntryModel?): Single<ValueHolder<ExerciseModel>> {
        val exercise = legacyExercises.firstOrNull {
            it.exerciseId == entry?.exerciseId
        } ?: when (entry?.exerciseType) {
            "Cycling" -> cycling
            "Running" -> running
            "Walking" -> walking
            else -> null
        }
        // A missing match is wrapped with ValueHolder.ofNullable instead of making the Single
        // fail.
        return Single.just(ValueHolder.ofNullable(exercise))
    }
}
