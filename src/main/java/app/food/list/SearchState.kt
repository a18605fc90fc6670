/*
 * Models the states and events of a search flow as one sealed hierarchy, so a `when` over it can
 * be exhaustive. Some members carry loaded data: a config with its log section, or query results
 * for foods, meals or products, each with total and filtered entry lists and nutrient totals. The
 * rest are singleton objects or small wrappers that signal user actions such as selecting an item,
 * confirming, going back or clicking a header button.
 */
package app.food.list

import app.nutrition.Nutrient
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel

internal sealed class SearchState {
    object Initial : SearchState()

    class ConfigLoaded(
        val config: SearchStateModel.Config,
        val logSection: LogSectionModel,
    ) : SearchState()

    /**
     * These result states are plain classes, not data classes, so two instances compare by
     * reference even when their contents match.
     */
    class SearchResults(
        val query: String,
        val foodEntries: List<FoodEntryModel>,
        val foodSearchResults: List<FoodSearchResultModel>,
        val createdFoods: List<FoodModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<Nutrient, Double>,
        val filteredSearchEntryNutrients: Map<Nutrient, Double>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
    ) : SearchState()

    /**
     * hasFavorites is its own field and is not computed here from favoritedMealSearchResults.
     */
    class MealResults(
        val query: String,
        val mealEntries: List<MealEntryModel>,
        val mealSearchResults: List<MealSearchResultModel>,
        val favoritedMealSearchResults: List<MealSearchResultModel>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<Nutrient, Double>,
        val filteredSearchEntryNutrients: Map<Nutrient, Double>,
        val hasFavorites: Boolean,
        val createdMealSearchResults: List<MealSearchResultModel>,
    ) : SearchState()

    /**
     * Product results carry the same total and filtered entry lists and nutrient maps as the other
     * result states, plus products in their stored order.
     */
    class ProductResults(
        val query: String,
        val orderedProducts: List<ProductModel>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<Nutrient, Double>,
        val filteredSearchEntryNutrients: Map<Nutrient, Double>,
    ) : SearchState()

    /**
     * Event wrapper holding the list item the user selected.
     */
    class ItemSelected(val item: NamedListItem) : SearchState()

    /**
     * Signals without arguments are singleton objects, so they match with `is` or by identity.
     */
    object Confirm : SearchState()

    object Cancel : SearchState()

    object Retry : SearchState()

    object Refresh : SearchState()

    object Submit : SearchState()

    object Back : SearchState()

    object Reset : SearchState()

    object Closed : SearchState()

    class ButtonClicked(val button: IconButton) : SearchState()

    class ItemOpened(item: CreateFlowAction) : SearchState()
}
