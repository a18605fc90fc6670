package logsummary

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

interface LogSummaryView {
  /**
   * All six summary parts are delivered together in one call; the nutrition target is non-null
   * here.
   */
  fun showLogSummary(logSections: MutableList<LogSectionModel>,
      foodEntries: MutableList<FoodEntryModel>,
      mealEntries: MutableList<MealEntryModel>,
      exerciseEntries: MutableList<ExerciseEntryModel>,
      nutritionTarget: NutritionTargetModel,
      isCancelled: Boolean
  )
  /**
   * Despite the parameter name, this receives the Throwable itself.
   */
  fun showError(message: Throwable)
}
