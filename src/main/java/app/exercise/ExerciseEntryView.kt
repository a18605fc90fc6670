/*
 * Declares adding, editing and deleting an exercise entry. addEntry takes separate parts, while
 * editEntry takes a whole model. The unregister override carries an ON_DESTROY lifecycle
 * annotation.
 */
package app.exercise

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import app.mvp.LifecyclePresenter

import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel

import java.util.Date

interface ExerciseEntryView : LifecyclePresenter {
  /**
   * Only the duration may be null.
   */
  fun addEntry(selectedExercise: ExerciseModel, duration: Int?, calories: Double, date: Date)

  fun editEntry(entry: ExerciseEntryModel)

  fun deleteEntry(entry: ExerciseEntryModel?)

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  override fun unregister()
}
