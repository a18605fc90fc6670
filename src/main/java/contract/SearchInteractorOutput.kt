/*
 * Declares the callbacks that carry search results and logging outcomes back. Each kind of fetch
 * has a success method and a failure method taking a Throwable. Results come as SearchInteractor's
 * combined result types, and didLogEntry is overloaded for food entries and meal entries.
 */
package contract

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor

/**
 * What the search interactor reports back to its presenter.
 */
interface SearchInteractorOutput {
    /**
     * Only food results come with an isSubscribed flag.
     */
    fun didFetchFoodSearchResults(results: SearchInteractor.CombinedFoodSearchResults, isSubscribed: Boolean)
    fun didFailToFetchFoodSearchResults(error: Throwable)
    fun didFetchMealSearchResults(results: SearchInteractor.CombinedMealSearchResults)
    fun didFailToFetchMealSearchResults(error: Throwable)
    fun didFetchOrderSearchResults(results: SearchInteractor.CombinedOrderSearchResults)
    fun didFailToFetchOrderSearchResults(error: Throwable)
    fun didLogEntry(entry: FoodEntryModel)
    fun didLogEntry(entry: MealEntryModel)
    fun didLogSearchEntries()
    fun didFailToLogSearchEntries(error: Throwable)
    fun didCreateMealItem(food: FoodModel, entry: FoodSearchEntryModel)
    fun didPublishMealItems()
    fun didFailToCreateAndPublishMealItems(error: Throwable)
}
