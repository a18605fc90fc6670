/*
 * Contract for the three searches: each takes the raw query string and emits one list of product,
 * food or meal results through a Single.
 */
package app.food.data

import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import io.reactivex.rxjava3.core.Single

interface SearchDataSource {
    fun searchProducts(query: String): Single<List<ProductModel>>
    fun searchFoods(query: String): Single<List<FoodSearchResultModel>>
    fun searchMeals(query: String): Single<List<MealSearchResultModel>>
}
