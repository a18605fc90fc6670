package app.food.data

import com.calnolix.calnolix.models.food.FoodModel
import qt.y_2

/**
 * Local read side for foods, exposing the stored food models as a list.
 */
interface  FoodLocalSource{
    fun observeFoods(): y_2<List<FoodModel>>

}
