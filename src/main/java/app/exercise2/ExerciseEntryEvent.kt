/*
 * Defines the events the exercise entry screen handles. Lifecycle and button actions are data-free
 * singletons. The other events are classes carrying an editing configuration, a picked exercise,
 * loaded exercise data or a titled row.
 */
package app.exercise2

import app.mvp.ComponentModels
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel

sealed class ExerciseEntryEvent {
    object Opened : ExerciseEntryEvent()
    object Closed : ExerciseEntryEvent()
    object Refreshed : ExerciseEntryEvent()

    object Saved : ExerciseEntryEvent()

    object Dismissed : ExerciseEntryEvent()
    object Confirmed : ExerciseEntryEvent()
    object Cleared : ExerciseEntryEvent()

    class ActionSheetShown(actionSheet: ComponentModels.ActionSheet) : ExerciseEntryEvent()

    /**
     * The entry model is nullable, so an editing event may arrive without an existing entry.
     */
    class Editing(val config: ExerciseEntryStateModel.Config, val exerciseEntry: ExerciseEntryModel?) : ExerciseEntryEvent()
    class ItemSelected(val item: FenviNiaItem) : ExerciseEntryEvent()
    /**
     * Bundles a numeric value, the full exercise list and the optional current selection into one
     * event, and any of the nullable parts may be absent.
     */
    class ExercisesLoaded(val value: Double?, val exercises: List<ExerciseModel>, val selectedExercise: ExerciseModel?) : ExerciseEntryEvent()

    class ItemWithTitle(val title: String?, val item: EntryRowState) : ExerciseEntryEvent()
}
