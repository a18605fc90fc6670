package app.exercise

import com.calnolix.calnolix.models.exercise.ExerciseModel

interface ExerciseEntryCallbacks {
    fun showLoading()
    /**
     * Calories and the selected exercise may be null; the exercise list may not.
     */
    fun showExerciseData(calories: Double?, exercises: List<ExerciseModel>, selectedExercise: ExerciseModel?)

    fun showLoadError(e: Throwable)

    fun showEntrySaved()

    fun showSaveError(throwable: Throwable)

    fun showDeleteError(throwable: Throwable)
}
