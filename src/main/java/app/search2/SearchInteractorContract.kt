package app.search2

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import contract.SearchInteractorInput
import io.reactivex.rxjava3.core.Observable

/**
 * The search interactor as the search view model calls it: each call hands on to the search
 * interactor's own input methods.
 */
interface SearchInteractorContract : SearchInteractorInput {
    fun unregister()
    fun hasActiveSubscriptions(): Boolean

    /** Stops the running searches so that a new one can start. */
    fun refresh() = cancelSearches()
    fun showMealLogResults(query: Observable<String>, section: LogSectionModel) = searchFoods(query, section)
    fun showFoodLogResults(query: Observable<String>, section: LogSectionModel) = searchMeals(query, section)
    fun showQuery(query: Observable<String>) = searchProducts(query)
    fun showLogSection(section: LogSectionModel) = logSearchEntries(section)
    fun clearResults() = publishMealItems()
    fun hideFoodEntries() = observeFoodSearchStream()
    fun hideLogSections() = observeMealSearchStream()
    fun showMealSearchEntry(entry: MealSearchEntryModel) = removeMealSearchEntry(entry)
    fun showFoodSearchEntry(entry: FoodSearchEntryModel) = removeFoodSearchEntry(entry)
}
