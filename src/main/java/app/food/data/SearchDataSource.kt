package app.food.data

import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import qt.y_2

/**
 * Each search takes the raw query string and yields a list of mapped models.
 */
interface SearchDataSource {
    fun searchProducts(query: String): y_2<List<ProductModel>>
    fun searchFoods(query: String): y_2<List<FoodSearchResultModel>>
    fun searchMeals(query: String): y_2<List<MealSearchResultModel>>
}
