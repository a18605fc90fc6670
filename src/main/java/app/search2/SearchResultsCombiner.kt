/*
 * Combines three search results into one CombinedFoodSearchResults for the query, together with
 * the food and meal search entries given at construction. Logged entries and foods are kept in the
 * filtered lists only when their name passes q_2.i with the query. Nutrients are summed for both
 * the full lists and the filtered lists.
 */
package app.search2

import androidx.appcompat.widget.q_2
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import functions.Combiner3

// Narrows the logged entries and created foods to those matching the query and bundles them with the results
class SearchResultsCombiner<T1, T2, T3, R> constructor(
  val foodEntries: List<FoodSearchEntryModel>,
  val mealEntries: List<MealSearchEntryModel>,
  val interactor: SearchInteractor,
  val query: String
) : Combiner3<T1, T2, T3, R> {
  override fun combine(
    result1: T1,
    result2: T2,
    result3: T3
  ): R {
    // The results are cast by position, so result1 to result3 must be food entries, food search
    // results and food models, in that order. The cast checks only for List, so a wrong element
    // type fails later, when the elements are read.
    val foodEntryResults = result1 as List<FoodEntryModel>
    val foodResults = result2 as List<FoodSearchResultModel>
    val foodModelResults = result3 as List<FoodModel>
    val filteredFoodSearchEntries = ArrayList<FoodSearchEntryModel>()
    for (entry in foodEntries) {
      val foodEntryName = entry.foodEntryName
      // Entries with null names are skipped, so they never count toward the filtered nutrients.
      if (foodEntryName != null) {
        if (q_2.i(foodEntryName, query)) {
          filteredFoodSearchEntries.add(entry)
        }
      }
    }
    val filteredMealSearchEntries = ArrayList<MealSearchEntryModel>()
    for (entry in mealEntries) {
      val mealName = entry.mealName
      if (mealName != null) {
        if (q_2.i(mealName, query)) {
          filteredMealSearchEntries.add(entry)
        }
      }
    }
    val createdFoods = ArrayList<FoodModel>()
    // Unlike the food search results, the third result is narrowed as well. Only foods whose name
    // passes q_2.i become createdFoods, and foods with a null name are dropped.
    for (food in foodModelResults) {
      val foodName = food.foodName
      if (foodName != null) {
        if (q_2.i(foodName, query)) {
          createdFoods.add(food)
        }
      }
    }
    // The totals use the full construction lists and the filtered sums use the kept entries only.
    val totalNutrients = interactor.sumSearchEntryNutrients(foodEntries, mealEntries)
    val filteredNutrients = interactor.sumSearchEntryNutrients(
        filteredFoodSearchEntries, filteredMealSearchEntries
    )
    // The unchecked cast to R is not checked here, so a mismatched R fails at the caller.
    return SearchInteractor.CombinedFoodSearchResults(query = query,
        foodEntries = foodEntryResults,
        createdFoods = createdFoods,
        foodSearchResults = foodResults,
        totalFoodSearchEntries = foodEntries,
        totalMealSearchEntries = mealEntries,
        filteredFoodSearchEntries = filteredFoodSearchEntries,
        filteredMealSearchEntries = filteredMealSearchEntries,
        totalSearchEntryNutrients = totalNutrients,
        filteredSearchEntryNutrients = filteredNutrients
    ) as R
  }
}
