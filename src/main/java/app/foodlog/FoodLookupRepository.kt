/*
 * Resolves a barcode to a food id, and a food id to its model.
 */
package app.foodlog

import com.calnolix.calnolix.models.food.FoodModel
import io.reactivex.rxjava3.core.Single

interface FoodLookupRepository {

  fun lookupFoodIdByBarcode(barcode: String): Single<String>

  fun getFood(foodId: String): Single<FoodModel>
}
