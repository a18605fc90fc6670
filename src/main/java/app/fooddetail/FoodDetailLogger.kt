package app.fooddetail

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel

/** The food detail interactor as its view model calls it: loading the food and the four saves. */
interface FoodDetailLogger {
    var view: FoodDetailViewCallbacks?
    /** Loads the food with this id (and the premium status with it). */
    fun showError(foodId: String?)
    fun addFoodToLogSection(food: FoodModel, logSection: LogSectionModel, selectedServing: ServingModel, quantity: Double)
    fun editMealItem(food: FoodModel, mealItem: MealItemModel, selectedServing: ServingModel, quantity: Double)
    fun editSearchEntry(food: FoodModel, foodSearchEntry: FoodSearchEntryModel, selectedServing: ServingModel, quantity: Double)
    fun editFoodEntry(food: FoodModel, foodEntry: FoodEntryModel, selectedServing: ServingModel, quantity: Double)
    fun unregister()
    fun hasActiveSubscriptions(): Boolean
}
