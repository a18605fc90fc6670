/*
 * Contract for reading locally stored foods as one emitted FoodModel list.
 */
package app.food.data

import com.calnolix.calnolix.models.food.FoodModel
import io.reactivex.rxjava3.core.Single

interface  FoodLocalSource{
    fun observeFoods(): Single<List<FoodModel>>

}
