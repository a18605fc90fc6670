/*
 * Declares the food-log operations: saving a food, reading one by id, and building or rescaling
 * log entries for a chosen serving and quantity. Saves complete without a value, and the others
 * emit one result.
 */
package app.foodlog

import app.api.ValueHolder
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FoodLogRepository {

  fun observeFood(food: FoodModel): Completable

  fun observeFoodUpdates(food: FoodModel): Completable

  fun createFoodSearchEntry(food: FoodModel, selectedServing: ServingModel, logSection: LogSectionModel, quantity: Double): Single<FoodSearchEntryModel>

  fun getFoodById(foodId: String): Single<ValueHolder<FoodModel>>

  /**
   * Both update methods take the entry to change plus the newly chosen serving and quantity.
   */
  fun updateMealItem(food: FoodModel, mealItem: MealItemModel, selectedServing: ServingModel, selectedQuantity: Double): Single<MealItemModel>

  fun updateFoodSearchEntry(food: FoodModel, foodSearchEntry: FoodSearchEntryModel, selectedServing: ServingModel, selectedQuantity: Double): Single<FoodSearchEntryModel>
}
