/*
 * Sealed set of states for the log summary: loading, empty, a tab selection, and a loaded snapshot
 * carrying the same inputs LogSummaryRowBuilder.buildRows takes, apart from the selected tab.
 */
package app.logsummary

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

sealed class LogSummaryState {
    object Loading : LogSummaryState()
    class Loaded(
        val logSections: List<LogSectionModel>,
        val foodEntries: List<FoodEntryModel>,
        val mealEntries: List<MealEntryModel>,
        val exerciseEntries: List<ExerciseEntryModel>,
        val target: NutritionTargetModel?,
        val isCompact: Boolean
    ) : LogSummaryState()
    object Empty : LogSummaryState()
    class TabSelected(val selectedTab: LogSummaryTab) : LogSummaryState()
}
