/*
 * Routes values from RxJava streams to the search view held by a SearchInteractor. One class
 * serves as both result consumer and error consumer: the mode set at construction decides how
 * accept casts its untyped argument and which view method receives it. Each branch reads
 * interactor.view at call time and does nothing when it is null, so emissions that arrive after
 * the view is gone are discarded. A consumer built with a mode that does not match its stream
 * fails with ClassCastException when a value arrives.
 */
package app.search2

import com.calnolix.calnolix.modules.search.SearchInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer whose [mode] selects which view callback receives the emitted value.
 */
class SearchInteractorConsumer(private val interactor: SearchInteractor, private val mode: Int)
    : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (mode) {
            // Mode 0 expects a Pair of meal results and a Boolean; the Boolean is passed last as
            // moreDataAvailable, and every other argument comes from the results object through
            // the with scope.
            0 -> {
                val (results, moreDataAvailable) = t
                        as Pair<SearchInteractor.CombinedMealSearchResults, Boolean>
                with(results) {
                    interactor.view?.showCombinedResults(
                        query,
                        mealEntries,
                        meals,
                        createdMeals,
                        favoritedMeals,
                        totalFoodSearchEntries,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients,
                        moreDataAvailable)
                }
            }
            // Modes 1, 2, 4 and 6 cast the value to Throwable, so they fit onError paths; the else
            // branch uses the same cast for any other mode, including negative values.
            1 ->
                interactor.view?.showMealError(t as Throwable)
            2 ->
                interactor.view?.showProductError(t as Throwable)
            // Order results carry no meal or food entry lists; only products, the totals and
            // filtered counts, and the nutrient values reach showProductResults.
            3 ->
                with (t as SearchInteractor.CombinedOrderSearchResults) {
                    interactor.view?.showProductResults(query, products,
                        totalFoodSearchEntries,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients)
                }
            4 ->
                interactor.view?.showFoodError(t as Throwable)
            5 ->
                with (t as SearchInteractor.CombinedFoodSearchResults) {
                    // The arguments are positional, and their order differs from modes 0 and 3:
                    // totalFoodSearchEntries is passed last here, after the nutrient values.
                    interactor.view?.showFoodResults(query,
                        foodEntries,
                        foodSearchResults,
                        createdFoods,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients,
                        totalFoodSearchEntries)
                }
            6 ->
                interactor.view?.showSearchError(t as Throwable)
            else ->
                interactor.view?.showLoadError(t as Throwable)
        }
    }
}
