/*
 * Declares the operations of the log screen: moving between date ranges, opening entries, adding
 * and removing meals and meal entries, and moving a log section between dates. It also covers
 * showing meals, nutrition targets and prompts. It extends LifecyclePresenter, and unregister is
 * annotated to run on ON_DESTROY when an implementation is registered as a lifecycle observer.
 */
package app.log.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import java.util.Date

interface LogView : LifecyclePresenter {
    fun navigateToDateRange(previousDate: Date, nextDate: Date)
    fun refresh()
    fun openExerciseEntry(model: ExerciseEntryModel)
    fun openFoodEntry(model: FoodEntryModel)
    fun addMealToDate(model: MealModel, date: Date)
    fun removeMeal(model: MealModel)
    fun moveLogSection(logSection: LogSectionModel, fromDate: Date, toLogSection: LogSectionModel, toDate: Date)
    fun removeMealEntry(model: MealEntryModel)
    fun showMeal(model: MealModel)
    fun showNutritionTargets(dateRange: List<Date>, model: NutritionTargetModel)
    fun showPrompt(prompt: PromptModel)
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
