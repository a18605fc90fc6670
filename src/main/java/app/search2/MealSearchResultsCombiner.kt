/*
 * Combines four search results into one CombinedMealSearchResults for the query, together with the
 * food and meal search entries given at construction. An entry is kept in the filtered lists only
 * when its name passes q_2.i with the query. Nutrients are summed for both the full lists and the
 * filtered lists.
 */
package app.search2

import androidx.appcompat.widget.q_2
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import functions.Combiner4

// Narrows the logged entries to those matching the query and bundles them with the meal results
class MealSearchResultsCombiner<T1, T2, T3, T4, R> constructor(
  val foodEntries: List<FoodSearchEntryModel>,
  val mealEntries: List<MealSearchEntryModel>,
  val interactor: SearchInteractor,
  val query: String
) : Combiner4<T1, T2, T3, T4, R> {
  override fun combine(
    result1: T1,
    result2: T2,
    result3: T3,
    result4: T4
  ): R {
    // The results are cast by position, so result1 to result4 must be logged meal entries, created
    // meals, favorited meals and meal results, in that order. The cast checks only for List, so a
    // wrong element type fails later, when the elements are read.
    val loggedMealEntries = result1 as List<MealEntryModel>
    val createdMealResults = result2 as List<MealSearchResultModel>
    val favoritedMealResults = result3 as List<MealSearchResultModel>
    val mealResults = result4 as List<MealSearchResultModel>
    val filteredFoodSearchEntries = ArrayList<FoodSearchEntryModel>()
    for (entry in foodEntries) {
      val foodEntryName = entry.foodEntryName
      // An entry with a null name is never kept: of three entries where one name is null, at most
      // two can be filtered in.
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
    // The totals come from the full construction lists and the filtered sums from the kept entries
    // only, so the two maps differ whenever the query drops an entry.
    val totalNutrients = interactor.sumSearchEntryNutrients(foodEntries, mealEntries)
    val filteredNutrients = interactor.sumSearchEntryNutrients(
        filteredFoodSearchEntries, filteredMealSearchEntries
    )
    // The unchecked cast to R is not checked here, so a caller whose R is not a supertype of
    // CombinedMealSearchResults fails where it uses the value.
    return SearchInteractor.CombinedMealSearchResults(query = query,
        mealEntries = loggedMealEntries,
        meals = mealResults,
        createdMeals = createdMealResults,
        favoritedMeals = favoritedMealResults,
        totalFoodSearchEntries = foodEntries,
        totalMealSearchEntries = mealEntries,
        filteredFoodSearchEntries = filteredFoodSearchEntries,
        filteredMealSearchEntries = filteredMealSearchEntries,
        totalSearchEntryNutrients = totalNutrients,
        filteredSearchEntryNutrients = filteredNutrients
    ) as R
  }
}
