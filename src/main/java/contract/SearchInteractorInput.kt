/*
 * Declares the calls made on the search interactor. Queries arrive as Observables of strings, so
 * each search follows a stream of typed text rather than a single value. Food and meal searches
 * also carry the log section their results are meant for, while product searches carry none.
 */
package contract

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import io.reactivex.rxjava3.core.Observable

/**
 * What the search screen asks of its interactor: searches, the picked entries, logging them.
 */
interface SearchInteractorInput {
    fun searchFoods(queryObservable: Observable<String>, targetLogSection: LogSectionModel)
    fun searchMeals(queryObservable: Observable<String>, targetLogSection: LogSectionModel)
    fun searchProducts(queryObservable: Observable<String>)
    fun cancelSearches()
    fun observeFoodSearchStream()
    fun observeMealSearchStream()
    fun addFoodSearchEntry(entry: FoodSearchEntryModel)
    fun updateFoodSearchEntry(entry: FoodSearchEntryModel)
    fun removeFoodSearchEntry(entry: FoodSearchEntryModel)
    fun deleteFoodSearchEntry(entry: FoodSearchEntryModel)
    fun addMealSearchEntry(entry: MealSearchEntryModel)
    fun updateMealSearchEntry(entry: MealSearchEntryModel)
    fun removeMealSearchEntry(entry: MealSearchEntryModel)
    fun deleteMealSearchEntry(entry: MealSearchEntryModel)
    /**
     * Takes its own log section argument, so the section used for logging can differ from the one
     * passed to searchFoods or searchMeals.
     */
    fun logSearchEntries(targetLogSection: LogSectionModel)
    fun publishMealItems()
}
