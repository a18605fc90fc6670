/*
 * Wraps the logCache of a LogInteractor in an RxJava Function that copies one log entry into
 * destinationLogSection on destinationDate. apply casts its untyped input to the model class that
 * kind selects. It returns whatever the matching logCache add call returns, so the caller must
 * pair kind with the stream's element type.
 */
package app.log.nav

import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.log.LogInteractor
import java.util.Date
import io.reactivex.rxjava3.functions.Function

// kind selects the entry type: 0 and 3 food entries, 1 and 4 meals, 2 and 5 meal entries.
class LogEntryMapper(
    val interactor: LogInteractor,
    val destinationLogSection: LogSectionModel,
    val destinationDate: Date,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(logEntry: Any): Any {
        // Any kind outside 0 to 4, including negative ones, falls through to the meal entry
        // branch. A mismatched model fails with ClassCastException.
        return when (kind) {
            0 -> interactor.logCache.addFoodEntry(logEntry as FoodEntryModel, destinationLogSection, destinationDate)
            1 -> interactor.logCache.addMeal(logEntry as MealModel, destinationLogSection, destinationDate)
            2 -> interactor.logCache.addMealEntry(logEntry as MealEntryModel, destinationLogSection, destinationDate)
            3 -> interactor.logCache.addFoodEntry(logEntry as FoodEntryModel, destinationLogSection, destinationDate)
            4 -> interactor.logCache.addMeal(logEntry as MealModel, destinationLogSection, destinationDate)
            else -> interactor.logCache.addMealEntry(logEntry as MealEntryModel, destinationLogSection, destinationDate)
        }
    }
}
