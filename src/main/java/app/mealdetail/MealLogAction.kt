/*
 * Two actions for logging to a log section: one logs a single meal item, the other logs a meal
 * together with an optional existing meal entry.
 */
package app.mealdetail

import app.mvp.Action
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel

sealed class MealLogAction : Action {
    class MealItemLog(val logSection: LogSectionModel, val mealItem: MealItemModel) : MealLogAction()
    class MealEntryLog(val logSection: LogSectionModel, val mealEntry: MealEntryModel?, val meal: MealModel) : MealLogAction()
}
