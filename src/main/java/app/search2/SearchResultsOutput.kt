/*
 * Turns each callback of the search interactor's output into a call back on that interactor.
 * Errors and results go to a SearchInteractorConsumer, completions without data go to a
 * SearchInteractorTask, and logged entries go to a DeferredActionRunnable. Each consumer and task
 * is built fresh per call with a code that selects its handling. No two consumer callbacks share a
 * code, and neither do the two task callbacks. Created meal items skip all of these and go
 * straight into the interactor's meal search stream.
 */
package app.search2

import app.search.DeferredActionRunnable
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryMapper
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import contract.SearchInteractorOutput

/**
 * Hands the search interactor's reports on to its view (the search view model) through the
 * interactor's consumers and tasks.
 */
class SearchResultsOutput(private val interactor: SearchInteractor) : SearchInteractorOutput {
    // The subscription flag decides which meal results a user may open.
    override fun didFetchFoodSearchResults(results: SearchInteractor.CombinedFoodSearchResults, isSubscribed: Boolean) {
        (interactor.view as? SearchViewModel)?.state?.isPremiumUser?.value = isSubscribed
        // The premium flag is set only when the view is a SearchViewModel, and it is set before
        // the results are handed on.
        SearchInteractorConsumer(interactor, 5).accept(results)
    }
    override fun didFailToFetchFoodSearchResults(error: Throwable) = SearchInteractorConsumer(interactor, 7).accept(error)
    // The flag tells the view that the user has no favourited meals.
    override fun didFetchMealSearchResults(results: SearchInteractor.CombinedMealSearchResults) =
        SearchInteractorConsumer(interactor, 0).accept(results to results.favoritedMeals.isEmpty())
    override fun didFailToFetchMealSearchResults(error: Throwable) = SearchInteractorConsumer(interactor, 6).accept(error)
    override fun didFetchOrderSearchResults(results: SearchInteractor.CombinedOrderSearchResults) =
        SearchInteractorConsumer(interactor, 3).accept(results)
    override fun didFailToFetchOrderSearchResults(error: Throwable) = SearchInteractorConsumer(interactor, 2).accept(error)
    /**
     * Both kinds of logged entry go to a DeferredActionRunnable that is run at once.
     */
    override fun didLogEntry(entry: FoodEntryModel) = DeferredActionRunnable(interactor, entry).run()
    override fun didLogEntry(entry: MealEntryModel) = DeferredActionRunnable(interactor, entry).run()
    override fun didLogSearchEntries() = SearchInteractorTask(interactor, 1).run()
    override fun didFailToLogSearchEntries(error: Throwable) = SearchInteractorConsumer(interactor, 4).accept(error)
    override fun didCreateMealItem(food: FoodModel, entry: FoodSearchEntryModel) {
        // When the mapper yields null for this entry and food, no meal item is added.
        FoodSearchEntryMapper.mapFromModelToMealItem(entry, food)?.let { interactor.mealSearchStream.addMealItem(it) }
    }
    override fun didPublishMealItems() = SearchInteractorTask(interactor, 0).run()
    override fun didFailToCreateAndPublishMealItems(error: Throwable) = SearchInteractorConsumer(interactor, 1).accept(error)
}
