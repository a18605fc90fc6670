/*
 * Receives the outcome of a search: meal, food or product results, each with the full and filtered
 * logged entries and their nutrient sums. It also receives progress, empty-result and error
 * signals, with errors split by source.
 */
package app.search2

import app.nutrition.Nutrient
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel

interface SearchResultsListener {
  fun showCombinedResults(
    query: String,
    mealEntries: @JvmSuppressWildcards List<MealEntryModel>,
    meals: @JvmSuppressWildcards List<MealSearchResultModel>,
    createdMeals: @JvmSuppressWildcards List<MealSearchResultModel>,
    favoritedMeals: @JvmSuppressWildcards List<MealSearchResultModel>,
    totalFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>,
    totalMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    filteredFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>,
    filteredMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    totalNutrients: @JvmSuppressWildcards Map<Nutrient, Double>,
    filteredNutrients: @JvmSuppressWildcards Map<Nutrient, Double>,
    hasMore: Boolean
  )

  /**
   * Takes the fields of CombinedFoodSearchResults, with totalFoodSearchEntries as the last
   * parameter, so positional callers must keep that order.
   */
  fun showFoodResults(
    query: String,
    foodEntries: @JvmSuppressWildcards List<FoodEntryModel>,
    foodSearchResults: @JvmSuppressWildcards List<FoodSearchResultModel>,
    foods: @JvmSuppressWildcards List<FoodModel>,
    totalMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    filteredFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>,
    filteredMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    totalNutrients: @JvmSuppressWildcards Map<Nutrient, Double>,
    filteredNutrients: @JvmSuppressWildcards Map<Nutrient, Double>,
    totalFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>
  )

  /**
   * Product results come with the same total and filtered entries and nutrient sums as the other
   * two, but with no query-specific logged entries.
   */
  fun showProductResults(
    query: String,
    products: @JvmSuppressWildcards List<ProductModel>,
    totalFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>,
    totalMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    filteredFoodSearchEntries: @JvmSuppressWildcards List<FoodSearchEntryModel>,
    filteredMealSearchEntries: @JvmSuppressWildcards List<MealSearchEntryModel>,
    totalNutrients: @JvmSuppressWildcards Map<Nutrient, Double>,
    filteredNutrients: @JvmSuppressWildcards Map<Nutrient, Double>
  )

  fun hideProgress()
  /**
   * Separate error callbacks let a failure in search, in loading, or in one of the food, meal or
   * product sources be reported on its own.
   */
  fun showSearchError(throwable: Throwable)
  fun showLoadError(throwable: Throwable)
  fun showEmptyResults()
  fun showFoodError(error: Throwable)
  fun showMealError(error: Throwable)
  fun showProductError(error: Throwable)
}
