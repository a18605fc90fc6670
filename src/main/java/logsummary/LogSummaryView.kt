package logsummary

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

interface LogSummaryView {
  /**
   * All six summary parts are delivered together in one call; a day without a plan has no
   * nutrition target.
   */
  fun showLogSummary(logSections: List<LogSectionModel>,
      foodEntries: List<FoodEntryModel>,
      mealEntries: List<MealEntryModel>,
      exerciseEntries: List<ExerciseEntryModel>,
      nutritionTarget: NutritionTargetModel?,
      isCancelled: Boolean
  )
  /**
   * Despite the parameter name, this receives the Throwable itself.
   */
  fun showError(message: Throwable)
}
