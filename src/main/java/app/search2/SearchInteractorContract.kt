package app.search2

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import contract.SearchInteractorInput
import qt.p_2

/**
 * The search interactor as the search view model calls it: each call hands on to the search
 * interactor's own input methods.
 */
interface SearchInteractorContract : SearchInteractorInput {
    fun unregister()
    fun hasActiveSubscriptions(): Boolean

    /** Stops the running searches so that a new one can start. */
    fun refresh() = cancelSearches()
    fun showMealLogResults(query: p_2<String>, section: LogSectionModel) = searchFoods(query, section)
    fun showFoodLogResults(query: p_2<String>, section: LogSectionModel) = searchMeals(query, section)
    fun showQuery(query: p_2<String>) = searchProducts(query)
    fun showLogSection(section: LogSectionModel) = logSearchEntries(section)
    fun clearResults() = publishMealItems()
    fun hideFoodEntries() = observeFoodSearchStream()
    fun hideLogSections() = observeMealSearchStream()
    fun showMealSearchEntry(entry: MealSearchEntryModel) = removeMealSearchEntry(entry)
    fun showFoodSearchEntry(entry: FoodSearchEntryModel) = removeFoodSearchEntry(entry)
}
