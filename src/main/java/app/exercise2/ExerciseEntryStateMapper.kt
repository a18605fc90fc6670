/*
 * Turns exercise data and typed text into the view models for the exercise entry screen.
 * buildActionSheet builds the exercise picker sheet: it matches the current exercise to its item
 * by id and picks the header text by add or edit mode. buildEntryRows builds the three form
 * sections. Both methods read every label from the Context's string resources. The mapper keeps no
 * state between calls, so the methods can be called in any order.
 */
package app.exercise2

import android.content.Context
import android.text.method.DigitsKeyListener
import app.model.unit.WeightUnit
import app.mvp.ComponentModels
import app.search.formatInt
import app.util.NullableMath
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel
import java.util.Locale
import kotlin.math.roundToInt

class ExerciseEntryStateMapper(
    private val context: Context
) {

    /**
     * isOpen only sets the sheet's visibility; the content is built the same way whether the sheet
     * is open or closed.
     */
    fun buildActionSheet(
        exercises: List<ExerciseModel>,
        model: ExerciseModel?,
        config: ExerciseEntryStateModel.Config,
        isOpen: Boolean
    ): ComponentModels.ActionSheet {
        // Each exercise becomes a picker item titled with its name, and the list keeps the input
        // order.
        val fenviNiaItems = exercises.map { FenviNiaItem(it, it.exerciseName) }
        // The first item whose exerciseId equals the model's wins. With a null model the
        // comparison is against null, so nothing is selected unless an item's id is also null.
        val selectedItem = fenviNiaItems.firstOrNull {
            it.value.exerciseId == model?.exerciseId
        }
        val state = FenviNia(fenviNiaItems, selectedItem)
        val sheetState: ExerciseEntryActionSheetState = ExerciseEntryActionSheetState.ExerciseState(state)
        // The Done label is uppercased with the device's default locale, so its casing follows
        // that locale's rules.
        val buttonModel = ComponentModels.ButtonModel(label = context.getString(R.string.common_done).toUpperCase(Locale.getDefault()))
        return ComponentModels.ActionSheet(
            header = ComponentModels.ActionItem(
                title = when (config) {
                    // The header title depends on whether a new exercise is being logged or an
                    // existing one updated.
                    ExerciseEntryStateModel.Config.ADDING -> context.getString(R.string.exercise_entry_action_sheet_header_title_log_exercise)
                    ExerciseEntryStateModel.Config.EDITING -> context.getString(R.string.exercise_entry_action_sheet_header_title_update_exercise)
                },
                subtitle = context.getString(R.string.exercise_entry_action_sheet_header_subtitle_pick_exercise),
                badge = R.drawable.common_icon_shoe_color,
                button = buttonModel
            ),
            items = listOf(sheetState),
            config = if (isOpen) ComponentModels.ActionSheet.SheetVisibility.OPEN else ComponentModels.ActionSheet.SheetVisibility.CLOSED
        )
    }

    /**
     * Returns the sections in the fixed order exercise, time, calories. Both numeric fields accept
     * digits plus dot and comma, so either decimal separator can be typed.
     */
    fun buildEntryRows(
        durationText: String?,
        caloriesText: String?,
        model: ExerciseModel?
    ): List<EntrySection> {

        // When no exercise is chosen, the button shows the pick-exercise prompt instead of an
        // exercise name.
        val exerciseSection = EntrySection.ExerciseSection(
            listOf(
                EntryRowState.ExerciseEntry2(
                    ExerciseRow(
                        ComponentModels.ButtonModel(
                            label = model?.exerciseName
                                ?: context.getString(R.string.exercise_entry_button_title_pick_exercise)
                        )
                    )
                )
            ),
            context.getString(R.string.exercise_entry_section_header_title_exercise)
        )

        //Duration
        val timeSection = EntrySection.TimeSection(
            listOf(
                EntryRowState.TimeEntry(
                    EntryRow(
                        ComponentModels.TextFieldModel(
                            text = durationText,
                            hint = context.getString(R.string.exercise_entry_placeholder_enter_duration),
                            returnKeyType = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyNext,
                            inputType = ComponentModels.TextFieldModel.InputType.NumberInputType,
                            keyListener = DigitsKeyListener.getInstance("0123456789.,"),
                            id = durationText ?: "duration_edit_text"
                        )
                    )
                )
            ),
            context.getString(R.string.exercise_entry_section_header_title_time)
        )

        // Weight conversion factor between the two units
        val kg = WeightUnit.Kilograms to WeightUnit.Pounds
        val lb = WeightUnit.Pounds to WeightUnit.Kilograms
        val weight: Double? = when ((WeightUnit.Kilograms to WeightUnit.Pounds) as Pair<*, *>) {
            kg -> NullableMath.multiply(null, 2.20462)
            lb -> NullableMath.divide(null, 2.20462)
            else -> null
        }

        val calories = NullableMath.divide(NullableMath.divide(null, NullableMath.multiply(null, 60.0)), weight)

        // Text passed in by the caller takes precedence. Only when it is null is the derived
        // calorie value used, rounded to the nearest integer (123.6 becomes 124) and then
        // formatted.
        val caloriesValue = caloriesText ?: calories?.roundToInt()?.formatInt()

        // The calories field ends the form: its Done return key finishes input instead of moving
        // on, and unlike the duration field it has no hint. Like the duration field, its id is the
        // current text when present and a fixed name otherwise, so the id changes whenever the
        // value changes.
        val caloriesSection = EntrySection.CalorieSection(
            listOf(
                EntryRowState.CalorieEntry(
                    EntryRow(
                        ComponentModels.TextFieldModel(
                            text = caloriesValue,
                            returnKeyType = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                            inputType = ComponentModels.TextFieldModel.InputType.NumberInputType,
                            keyListener = DigitsKeyListener.getInstance("0123456789.,"),
                            id = caloriesValue ?: "cals_burned_edit_text"
                        )
                    )
                )
            ),
            context.getString(R.string.exercise_entry_section_header_title_calories_burned)
        )

        return listOf(exerciseSection, timeSection, caloriesSection)
    }
}
