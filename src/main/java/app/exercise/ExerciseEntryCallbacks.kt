package app.exercise

import com.calnolix.calnolix.models.exercise.ExerciseModel

interface ExerciseEntryCallbacks {
    /**
     * The weight and the selected exercise may be null; the exercise list may not.
     */
    fun onExerciseDataLoaded(caloriesBurned: Double?, exercises: List<ExerciseModel>, selectedExercise: ExerciseModel?)

    fun returnExerciseDataError(error: Throwable)

    fun returnAddExerciseEntryError(error: Throwable)

    fun returnEditExerciseEntryError(error: Throwable)

    fun onExerciseEntryAdded()

    fun onExerciseEntryEdited()
}
