/*
 * Declares the presenter-side actions for logging a food: adding it to a log section or editing an
 * existing food entry, meal item or search entry, each with the chosen serving and quantity, plus
 * showing an error message. unregister is declared again with an ON_DESTROY annotation, so an
 * implementation added as a lifecycle observer has it called when its owner is destroyed.
 */
package app.fooddetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel

interface FoodDetailLogActions : LifecyclePresenter {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  override fun unregister()

  fun addFoodToLogSection(food: FoodModel, logSection: LogSectionModel, serving: ServingModel, quantity: Double)
  fun editFoodEntry(food: FoodModel, foodEntry: FoodEntryModel, serving: ServingModel, quantity: Double)
  fun editMealItem(food: FoodModel, mealItem: MealItemModel, serving: ServingModel, quantity: Double)
  fun editSearchEntry(food: FoodModel, searchEntry: FoodSearchEntryModel, serving: ServingModel, quantity: Double)
  fun showError(message: String)
}
