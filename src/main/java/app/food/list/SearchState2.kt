/*
 * Each kind of row a food, meal or order search list can show is one case of a sealed class,
 * pairing the row's display state with its source model where it has one. Every case is
 * Serializable, and identifier() gives each a string key taken from its model's id.
 */
package app.food.list

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import java.io.Serializable

sealed class SearchState2 : Serializable {
    /**
     * The when covers every sealed case, so a new case will not compile until it gets a branch
     * here. A missing id falls back to the case's class name, so two entries of one case without
     * ids get the same key.
     */
    fun identifier(): String = when (this) {
            is FOOD -> model.foodId ?: javaClass.name
            is FOOD_ENTRY -> model.foodEntryId ?: javaClass.name
            is FOOD_SEARCH_ENTRY -> model.id ?: javaClass.name
            is FOOD_SEARCH_RESULT -> (model.foodId ?: "") + (model.foodUrl ?: javaClass.name)
            is MEAL_ENTRY -> model.mealEntryId ?: javaClass.name
            is MEAL_SEARCH_ENTRY -> model.mealSearchEntryId ?: javaClass.name
            is MEAL_SEARCH_RESULT -> model.mealId ?: javaClass.name
            is ORDER_SEARCH_RESULT -> model.id ?: javaClass.name
            is FOOD_EMPTY_STATE -> javaClass.name
            is MEAL_EMPTY_STATE -> javaClass.name
            is ORDER_EMPTY_STATE -> javaClass.name
            is NO_RESULTS -> javaClass.name
        }

    data class FOOD(val state: FoodRow, val model: FoodModel): SearchState2()
    data class FOOD_ENTRY(val state: FoodRow, val model: FoodEntryModel): SearchState2()
    data class FOOD_SEARCH_ENTRY(val state: FoodRow, val model: FoodSearchEntryModel): SearchState2()
    data class FOOD_SEARCH_RESULT(val state: FoodRow, val model: FoodSearchResultModel): SearchState2()
    data class MEAL_ENTRY(val state: MealRow, val model: MealEntryModel): SearchState2()
    data class MEAL_SEARCH_ENTRY(val state: MealRow, val model: MealSearchEntryModel): SearchState2()
    data class MEAL_SEARCH_RESULT(val state: MealRow, val model: MealSearchResultModel): SearchState2()
    data class ORDER_SEARCH_RESULT(val state: MealRow, val model: ProductModel): SearchState2()
    data class FOOD_EMPTY_STATE(val state: EmptyStateRow): SearchState2()
    data class MEAL_EMPTY_STATE(val state: EmptyStateRow): SearchState2()
    data class ORDER_EMPTY_STATE(val state: EmptyStateRow): SearchState2()
    data class NO_RESULTS(val state: InfoRow): SearchState2()
}
