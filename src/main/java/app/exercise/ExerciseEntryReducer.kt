/*
 * Updates an exercise entry screen's state in place for one event. The config and entry are read
 * once at the start, and the local helpers share them: header sets the title, the save button and
 * the loading flag; rows rebuilds the form from the current entry; and estimateCalories fills in
 * burned calories. Editing calls reduce again with Dismissed to reset the header.
 */
package app.exercise

import app.exercise2.EntryRowState
import app.exercise2.ExerciseEntryEvent
import app.exercise2.ExerciseEntryStateMapper
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.search.formatInt
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel
import kotlin.math.roundToInt

/**
 * Applies an exercise entry event: opening the screen, the loaded exercises, the picker, typed
 * values and the save round trip. Stored weights are pounds; calories follow MET x kg x hours.
 */
fun ScreenReducers.reduce(state: ExerciseEntryStateModel, event: ExerciseEntryEvent) {
    val mapper = ExerciseEntryStateMapper(context)
    // When no config is set, the screen is treated as adding.
    val config = state.config.value ?: ExerciseEntryStateModel.Config.ADDING
    val entry = state.exerciseEntry.value
    fun header(saving: Boolean) {
        // EDITING gets the update title; any other config gets the log title.
        state.header.value = ComponentModels.TitledButtonPair(
            title = context.getString(if (config == ExerciseEntryStateModel.Config.EDITING) R.string.exercise_entry_action_sheet_header_title_update_exercise else R.string.exercise_entry_action_sheet_header_title_log_exercise),
            leadingButton = ComponentModels.ButtonModel(context.getString(R.string.common_save),
                currentState = if (saving) ComponentModels.ButtonModel.ButtonState.LOADING else ComponentModels.ButtonModel.ButtonState.STANDARD),
            trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended))
        state.isLoading.value = saving
    }
    fun rows() {
        val current = state.exerciseEntry.value
        state.sections.value = mapper.buildEntryRows(current?.duration?.toString(), current?.caloriesBurned?.roundToInt()?.formatInt(), state.selectedExercise.value)
    }
    fun estimateCalories() {
        // If the MET, the weight, the entry or the duration is missing, the calories are left as
        // they were.
        val met = state.selectedExercise.value?.MET ?: return
        val pounds = state.currentWeight.value ?: return
        val exerciseEntry = entry ?: return
        val minutes = exerciseEntry.duration ?: return
        // Pounds are converted to kilograms and minutes to hours. For example, MET 8, 176.37 lb
        // (80 kg) and 30 minutes give 8 × 80 × 0.5 = 320.
        exerciseEntry.caloriesBurned = met * pounds / 2.20462 * minutes / 60.0
    }
    when (event) {
        is ExerciseEntryEvent.Editing -> {
            state.config.value = event.config
            state.exerciseEntry.value = event.exerciseEntry?.copy() ?: ExerciseEntryModel()
            // This must run before isLoading is set, because header(false) clears isLoading and
            // would otherwise undo it.
            reduce(state, ExerciseEntryEvent.Dismissed)
            state.isLoading.value = true
            rows()
        }
        is ExerciseEntryEvent.ExercisesLoaded -> {
            // The loaded values end the loading state set when Editing opened the screen.
            state.currentWeight.value = event.value
            state.exercises.value = event.exercises
            state.selectedExercise.value = event.selectedExercise
            state.isLoading.value = false
            rows()
        }
        // The exercise button opens the picker.
        ExerciseEntryEvent.Saved ->
            state.actionSheet.value = mapper.buildActionSheet(state.exercises.value.orEmpty(), state.selectedExercise.value, config, true)
        is ExerciseEntryEvent.ItemSelected -> {
            state.selectedExercise.value = event.item.value
            // With no entry, only the selection changes.
            entry?.exerciseId = event.item.value.exerciseId
            entry?.exerciseType = event.item.value.exerciseType
        }
        is ExerciseEntryEvent.ActionSheetShown -> {
            // Recalculates calories with the exercise chosen in the picker.
            estimateCalories()
            rows()
        }
        is ExerciseEntryEvent.ItemWithTitle -> {
            // A comma is read as a decimal point, so "1,5" gives 1.5; text that does not parse
            // gives null.
            val number = event.title?.replace(',', '.')?.toDoubleOrNull()
            when (event.item) {
                is EntryRowState.TimeEntry -> if (entry != null && entry.duration != number?.roundToInt()) {
                    entry.duration = number?.roundToInt()
                    estimateCalories()
                    rows()
                }
                is EntryRowState.CalorieEntry -> entry?.caloriesBurned = number
                is EntryRowState.ExerciseEntry2 -> Unit
            }
        }
        // While a save is in progress, the save button shows a loading state.
        ExerciseEntryEvent.Refreshed -> header(true)
        ExerciseEntryEvent.Dismissed, ExerciseEntryEvent.Cleared, ExerciseEntryEvent.Closed -> header(false)
        ExerciseEntryEvent.Confirmed, ExerciseEntryEvent.Opened -> state.isLoading.value = false
    }
}
