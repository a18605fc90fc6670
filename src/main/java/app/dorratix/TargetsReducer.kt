/*
 * Applies editor actions to a ScreenState by writing its LiveData fields. Loaded stores the
 * target, daily targets, config, enabled flag and user in those fields. ItemSelected, ItemEdited
 * and ToggleChanged read them back, build changed copies, rebuild the rows through the mapper and
 * publish both. Loaded must therefore run first, or these actions return early when the model they
 * need is missing. Initial builds the header and tabs, and Empty, Closed and Dismissed only switch
 * the leading button between LOADING and STANDARD.
 */
package app.dorratix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import frequency.Frequency
import dorratix.ScreenState
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.nutrition.Nutrient
import app.search.parseDouble
import app.util.plus
import app.util.times
import app.weekday.Weekday
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

/**
 * Apart from the mapper it keeps no state, so every result goes into the ScreenState passed to
 * reduce.
 */
internal class TargetsReducer(
    context: Context
) {

    /**
     * Builds the rows and tabs, and its context also supplies the header strings used in Initial.
     */
    private val factory = DorraTixMapper(context)

    /**
     * The unchecked casts let the read-only LiveData fields of the state be written as
     * MutableLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    fun reduce(state: ScreenState, action: EditorState) {
        when (action) {
            // Sets up the header with save as the leading button and back as the trailing one, and
            // sets toggleLiveData to true. No model data is written here.
            EditorState.Initial -> {
                val saveButton = ComponentModels.ButtonModel(
                    label = factory.context.getString(R.string.common_save).toUpperCase()
                )
                val backButton = ComponentModels.ButtonModel(
                    badgeCount = R.drawable.common_arrow_back_extended
                )
                val header = ComponentModels.TitledButtonPair(
                    title = factory.context.getString(R.string.macro_editor_header_title_targets),
                    leadingButton = saveButton,
                    trailingButton = backButton
                )
                // Tabs are built with a null config because no config has been loaded at this
                // point.
                val tabs = factory.buildTabs(null)
                state.headerLiveData.value = header
                state.statusLiveData.value = tabs
                state.toggleLiveData.value = true
            }
            is EditorState.Loaded -> {
                val target = action.target
                val dailyTargets = action.dailyTargets
                val config = action.config
                val enabled = action.enabled
                val user = action.user
                // An unset primaryLiveData counts as false, here and in every later branch.
                val current = state.primaryLiveData.value ?: false
                val rows = factory.buildRows(target, dailyTargets, config, current, enabled, user)
                // Unlike Initial, the tabs are now built from the loaded config.
                val tabs = factory.buildTabs(config)
                (state.didValidate as MutableLiveData<NutritionTargetModel>).value = target
                (state.showsSearchResults as MutableLiveData<Map<Weekday, NutritionTargetModel>>).value = dailyTargets
                (state.searchBar as MutableLiveData<NutritionProtocolConfigModel>).value = config
                state.contentLiveData.value = rows
                state.statusLiveData.value = tabs
                (state.sections as MutableLiveData<Boolean>).value = enabled
                (state.footer as MutableLiveData<UserModel>).value = user
                // toggleLiveData ends false here, after Initial set it to true.
                state.toggleLiveData.value = false
            }
            EditorState.Empty -> {
                // Puts the leading save button into LOADING. If no header was ever set, the copy
                // chain gives null and the header stays null.
                state.headerLiveData.value = state.headerLiveData.value?.copy(
                    leadingButton = state.headerLiveData.value?.leadingButton?.copy(
                        currentState = ButtonState.LOADING
                    )
                )
            }
            EditorState.Loading -> state.toggleLiveData.value = false
            is EditorState.ItemSelected -> {
                // Target may be null here and the daily targets fall back to an empty map. Only a
                // missing user or config drops the action.
                val target = state.didValidate.value
                val dailyTargets = state.showsSearchResults.value.orEmpty()
                val current = state.primaryLiveData.value ?: false
                val enabled = state.sections.value ?: false
                val user = state.footer.value ?: return
                // Changing the tab copies the stored config with the tab's frequency. Weekly keeps
                // isEnabled as stored, but Daily forces it to false, so moving to daily turns the
                // switch off.
                val newConfig = when (action.selectedItem.configType()) {
                    Frequency.Weekly -> state.searchBar.value?.copy(
                        type = action.selectedItem.configType()
                    )
                    Frequency.Daily -> state.searchBar.value?.copy(
                        type = action.selectedItem.configType(),
                        isEnabled = false
                    )
                } ?: return
                // Only the config changes. Target and daily targets go back into buildRows as they
                // are.
                val updatedRows = factory.buildRows(
                    target, dailyTargets, newConfig, current, enabled, user
                )
                val tabs = factory.buildTabs(newConfig)
                state.contentLiveData.value = updatedRows
                (state.searchBar as MutableLiveData<NutritionProtocolConfigModel>).value = newConfig
                state.statusLiveData.value = tabs
            }
            is EditorState.ItemEdited -> {
                // Edits are ignored until target, daily targets, config and user are all loaded,
                // and for anything but a TargetEntry row.
                val target = state.didValidate.value ?: return
                val dailyTargets = state.showsSearchResults.value ?: return
                val config = state.searchBar.value ?: return
                val current = state.primaryLiveData.value ?: false
                val enabled = state.sections.value ?: false
                val user = state.footer.value ?: return
                val item = action.item as? NutritionListItem.TargetEntry ?: return
                // When the parse gives null, the nutrient is removed from the map instead of being
                // stored.
                val result = action.id?.parseDouble()
                // The config type decides where the edit lands: the single target for Weekly, or
                // one weekday's target for Daily.
                when (config.type) {
                    Frequency.Weekly -> {
                        // The nutrients are copied into a HashMap, so the stored model's map is
                        // changed only by replacing it through copy.
                        val nutrients = HashMap(target.nutrients)
                        result?.toDouble()?.also { nutrients[item.nutrient] = it }
                            ?: nutrients.remove(item.nutrient)
                        // Any other nutrient, calories included, is stored as typed and calories
                        // are not recalculated.
                        when (item.nutrient) {
                            Nutrient.PROTEIN, Nutrient.FAT,
                            Nutrient.CARBOHYDRATE -> {
                                // Editing a macro recomputes calories with factor 4 for protein
                                // and carbohydrate and 9 for fat. For example, protein 30,
                                // carbohydrate 50 and fat 10 give 120 + 200 + 90 = 410. How a
                                // missing macro counts depends on the app.util plus and times
                                // operators.
                                nutrients[Nutrient.CALORIES] = (nutrients[Nutrient.PROTEIN] * 4.0) +
                                        (nutrients[Nutrient.CARBOHYDRATE] * 4.0) +
                                        (nutrients[Nutrient.FAT] * 9.0)
                            }
                            else -> { }
                        }
                        // The edited map replaces the target's nutrients, and the rows are rebuilt
                        // from that updated target.
                        val updated = target.copy(nutrients = nutrients.toMap())
                        val updatedRows = factory.buildRows(
                            updated, dailyTargets, config, current, enabled, user
                        )
                        (state.didValidate as MutableLiveData<NutritionTargetModel>).value = updated
                        state.contentLiveData.value = updatedRows
                    }
                    Frequency.Daily -> {
                        // A daily edit needs the row's weekday and an existing target for that
                        // day; otherwise it is dropped.
                        val weekday = item.weekday ?: return
                        val weekly = dailyTargets[weekday] ?: return
                        val currentWeekly = HashMap(weekly.nutrients)
                        // The same remove-or-store rule and calorie recalculation as in the weekly
                        // branch, applied to that day's nutrients.
                        result?.toDouble()
                            ?.also { currentWeekly[item.nutrient] = it }
                            ?: currentWeekly.remove(item.nutrient)
                        when (item.nutrient) {
                            Nutrient.PROTEIN, Nutrient.FAT,
                            Nutrient.CARBOHYDRATE -> {
                                currentWeekly[Nutrient.CALORIES] =
                                    (currentWeekly[Nutrient.PROTEIN] * 4.0) +
                                            (currentWeekly[Nutrient.CARBOHYDRATE] * 4.0) +
                                            (currentWeekly[Nutrient.FAT] * 9.0)
                            }
                            else -> { }
                        }
                        val updatedWeekly = weekly.copy(nutrients = currentWeekly.toMap())
                        // The outer map is copied, so only this weekday's entry is replaced and
                        // the weekly target is left as it is.
                        val dailyTargetsMap = HashMap(dailyTargets)
                        dailyTargetsMap[weekday] = updatedWeekly
                        val updatedRows = factory.buildRows(
                            target, dailyTargetsMap, config, current, enabled, user
                        )
                        (state.showsSearchResults as MutableLiveData<Map<Weekday, NutritionTargetModel>>).value =
                            dailyTargetsMap
                        state.contentLiveData.value = updatedRows
                    }
                }
            }
            is EditorState.ToggleChanged -> {
                val target = state.didValidate.value ?: return
                val dailyTargets = state.showsSearchResults.value ?: return
                val current = state.primaryLiveData.value ?: false
                // Both the enabled sections flag and the switch state are needed for buildRows,
                // but the switch writes only to the config.
                val enabled = state.sections.value ?: false
                // The switch only changes config.isEnabled; the sections flag passed as enabled
                // stays as stored.
                val config =
                    state.searchBar.value?.copy(isEnabled = action.checked) ?: return
                val user = state.footer.value ?: return

                // The rows are rebuilt before the config is published, and the config is stored
                // only if the other loaded values were present.
                val updatedRows = factory.buildRows(
                    target, dailyTargets, config, current, enabled, user
                )
                state.contentLiveData.value = updatedRows
                (state.searchBar as MutableLiveData<NutritionProtocolConfigModel>).value = config
            }
            // Puts the leading save button back to STANDARD, undoing the LOADING state set by
            // Empty.
            EditorState.Closed ,
            EditorState.Dismissed -> {
                state.headerLiveData.value = state.headerLiveData.value?.copy(
                    leadingButton = state.headerLiveData.value?.leadingButton?.copy(
                        currentState = ButtonState.STANDARD
                    )
                )
            }
        }
    }
}
