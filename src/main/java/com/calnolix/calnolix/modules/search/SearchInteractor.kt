/*
 * Keeps a basket of pending food and meal search entries in two BehaviorSubjects and runs
 * throttled food, meal and product searches that re-emit whenever the query or the basket changes.
 * Entries reach the basket through direct calls or through the two source streams, which call back
 * into the same add, update and delete methods. From the basket it logs entries to a log section
 * or hands foods to a meal creator. Results and failures go only to output, which may be null.
 * Every subscription sits in compositeDisposable, and searches also sit in searchDisposables, so
 * unregister ends everything while cancelSearches ends only searches.
 */
package com.calnolix.calnolix.modules.search

import app.di.BaseInteractor as Interactor
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLookupRepository
import app.food.data.FoodLocalSource
import app.food.data.SearchDataSource
import app.meal.MealRepository
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryMapper
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.meal.update
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryMapper
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import app.search2.SearchInteractorContract
import app.search2.SearchResultsListener
import app.search2.SearchResultsOutput
import contract.SearchInteractorOutput
import date.DateManager
import app.util.indexOfFirstOrNull
import app.util.NullableMath
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.data.repository.LogRepository
import app.nutrition.Nutrient as NutrientType
import app.util2.addAmounts
import com.calnolix.calnolix.models.mealItem.MealItemModel
import events.FoodSearchEntryListener
import events.FoodSearchEntrySource
import events.MealListener
import events.MealSource
import app.billing2.SubscriptionService
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every result is delivered through output?., so once output is null, late results are dropped
 * instead of failing.
 */
class SearchInteractor(
    var output: SearchInteractorOutput?
) : Interactor(), SearchInteractorContract, FoodSearchEntryListener, MealListener {

    // The search view model reports through this view; output then hands on to it.
    var view: SearchResultsListener? = null

    /**
     * The view is set before output is built, and the new SearchResultsOutput is given this
     * interactor.
     */
    constructor(view: SearchResultsListener) : this(null) {
        this.view = view
        output = SearchResultsOutput(this)
    }

    /**
     * These fields must be assigned before any method that reads them runs. Otherwise Kotlin
     * throws UninitializedPropertyAccessException, for example from searchFoods if searchService
     * is unset.
     */
    lateinit var searchService: SearchDataSource
    lateinit var searchStore: FoodLookupRepository
    lateinit var logCache: LogRepository
    lateinit var foodCache: FoodLogRepository
    lateinit var mealCache: MealRepository
    lateinit var storeCache: FoodLocalSource
    lateinit var foodSearchStream: FoodSearchEntrySource
    lateinit var mealSearchStream: MealSource
    lateinit var subscriptionService: SubscriptionService

    // Holds only the running search subscriptions so they can be cancelled on their own
    val searchDisposables = CompositeDisposable()
    /**
     * Starts with an empty list, so combineLatest in the search methods can emit on the first
     * query before anything is added. Mutators copy the current value, edit the copy and emit it,
     * which re-runs every active search.
     */
    var foodSearchEntries: BehaviorSubject<List<FoodSearchEntryModel>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Same contract as foodSearchEntries, for meal entries.
     */
    var mealSearchEntries: BehaviorSubject<List<MealSearchEntryModel>> = BehaviorSubject.createDefault(emptyList())

    /**
     * Matches on id, and an unknown id returns without emitting. This does what
     * deleteFoodSearchEntry does, but it emits a read-only copy.
     */
    override fun removeFoodSearchEntry(entry: FoodSearchEntryModel) {
        val entries = foodSearchEntries.value?.toMutableList() ?: mutableListOf()
        val index = entries.indexOfFirstOrNull { it.id == entry.id } ?: return
        entries.removeAt(index)
        foodSearchEntries.onNext(entries.toList())
    }

    /**
     * Folds each food entry's nutrient map into one map with addAmounts, does the same for meals,
     * then merges the two. Empty lists give an empty map.
     */
    fun sumSearchEntryNutrients(
        foodEntries: List<FoodSearchEntryModel>,
        mealEntries: List<MealSearchEntryModel>
    ): Map<NutrientType, Double> {
        var foodNutrients = emptyMap<NutrientType, Double>()
        for (entry in foodEntries) {
            foodNutrients = foodNutrients.addAmounts(entry.nutrients)
        }
        var mealNutrients = emptyMap<NutrientType, Double>()
        for (entry in mealEntries) {
            mealNutrients = mealNutrients.addAmounts(entry.nutrients)
        }
        return foodNutrients.addAmounts(mealNutrients)
    }

    /**
     * Registers this interactor as the listener, so published entries arrive in the on*Published
     * overrides below. The subscription lives in compositeDisposable only, so cancelSearches
     * leaves it running. Each extra call adds another subscription, and each published entry is
     * then applied once per subscription.
     */
    override fun observeFoodSearchStream() {
        compositeDisposable.add(foodSearchStream.subscribe(this))
    }

    /**
     * Reads both baskets once, at call time. Entries whose mapper returns null are skipped without
     * notice, and the basket is not emptied afterwards.
     */
    override fun logSearchEntries(targetLogSection: LogSectionModel) {
        val date = DateManager.selectedDate.value ?: Date()
        val foodEntryLoggings = (foodSearchEntries.value ?: emptyList()).mapNotNull { entry ->
            FoodSearchEntryMapper.mapFromModelToFoodEntry(entry)?.let { foodEntry ->
                logCache.addFoodEntry(foodEntry, targetLogSection, date)
                    .doOnComplete { output?.didLogEntry(foodEntry) }
            }
        }
        val mealEntryLoggings = (mealSearchEntries.value ?: emptyList()).mapNotNull { entry ->
            MealSearchEntryMapper.mapFromModelToMealEntry(entry)?.let { mealEntry ->
                logCache.addMealEntry(mealEntry, targetLogSection, date)
                    .doOnComplete { output?.didLogEntry(mealEntry) }
            }
        }
        // Concat logs foods one at a time in list order, then meals. The first failure stops the
        // rest, but entries already logged stay logged. didLogEntry runs in doOnComplete, upstream
        // of observeOn, so unlike didLogSearchEntries it is not moved to the main thread.
        compositeDisposable.add(
            Completable.concat(foodEntryLoggings)
                .andThen(Completable.concat(mealEntryLoggings))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError { eventLogger.logError(it) }
                .subscribe({ output?.didLogSearchEntries() }, { output?.didFailToLogSearchEntries(it) })
        )
    }

    override fun observeMealSearchStream() {
        compositeDisposable.add(mealSearchStream.subscribe(this))
    }

    /**
     * throttleLatest with emitLast true passes the first query at once, then at most one per 300
     * ms, keeping the newest. For example, "a", "ap" and "app" typed within 100 ms emit "a" and
     * then "app".
     */
    override fun searchFoods(queryObservable: Observable<String>, targetLogSection: LogSectionModel) {
        val throttledQueryObservable = queryObservable.throttleLatest(300L, TimeUnit.MILLISECONDS, true)
        val isSubscribedObservable = subscriptionService.observePremiumStatus()
        // flatMap starts a fresh inner combineLatest for every query or basket change, and earlier
        // inner searches are not cancelled. Results for an older query can therefore still arrive.
        // The log date is read again for each inner search.
        val combinedResults = Observables.combineLatest(throttledQueryObservable, foodSearchEntries, mealSearchEntries)
            .flatMap { (query, totalFoodSearchEntries, totalMealSearchEntries) ->
                Observables.combineLatest(
                    logCache.observeFoodEntriesInSection(DateManager.selectedDate.value ?: Date(), targetLogSection).toObservable(),
                    storeCache.observeFoods().toObservable(),
                    searchService.searchFoods(query).toObservable()
                ) { foodEntries, createdFoods, foodSearchResults ->
                    val filteredFoodSearchEntries = totalFoodSearchEntries.filter {
                        // A null name becomes "", and every name contains the empty query, so an
                        // empty query keeps the whole basket. Matching ignores case, so "app"
                        // matches "Apple pie".
                        it.foodEntryName.orEmpty().contains(query, ignoreCase = true)
                    }
                    val filteredMealSearchEntries = totalMealSearchEntries.filter {
                        it.mealName.orEmpty().contains(query, ignoreCase = true)
                    }
                    // The total lists and sums cover the whole basket, while the filtered ones
                    // cover only the entries matching the query.
                    CombinedFoodSearchResults(
                        query,
                        foodEntries,
                        createdFoods,
                        foodSearchResults,
                        totalFoodSearchEntries,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        sumSearchEntryNutrients(totalFoodSearchEntries, totalMealSearchEntries),
                        sumSearchEntryNutrients(filteredFoodSearchEntries, filteredMealSearchEntries)
                    )
                }
            }
        // A change in premium status re-delivers the latest results with the new flag. An error
        // from any source ends this subscription, and only a new searchFoods call starts another.
        val disposable = Observables.combineLatest(combinedResults, isSubscribedObservable)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe(
                { (results, isSubscribed) -> output?.didFetchFoodSearchResults(results, isSubscribed) },
                { output?.didFailToFetchFoodSearchResults(it) }
            )
        // The subscription is held in both containers so that unregister and cancelSearches can
        // each dispose it.
        compositeDisposable.add(disposable)
        searchDisposables.add(disposable)
    }

    /**
     * Has the same throttling and basket filtering as searchFoods, with the product search as the
     * only inner source and no premium status.
     */
    override fun searchProducts(queryObservable: Observable<String>) {
        val throttledQueryObservable = queryObservable.throttleLatest(300L, TimeUnit.MILLISECONDS, true)
        val disposable = Observables.combineLatest(throttledQueryObservable, foodSearchEntries, mealSearchEntries)
            .flatMap { (query, totalFoodSearchEntries, totalMealSearchEntries) ->
                searchService.searchProducts(query).toObservable().map { products ->
                    val filteredFoodSearchEntries = totalFoodSearchEntries.filter {
                        it.foodEntryName.orEmpty().contains(query, ignoreCase = true)
                    }
                    val filteredMealSearchEntries = totalMealSearchEntries.filter {
                        it.mealName.orEmpty().contains(query, ignoreCase = true)
                    }
                    CombinedOrderSearchResults(
                        query,
                        products,
                        totalFoodSearchEntries,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        sumSearchEntryNutrients(totalFoodSearchEntries, totalMealSearchEntries),
                        sumSearchEntryNutrients(filteredFoodSearchEntries, filteredMealSearchEntries)
                    )
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe({ output?.didFetchOrderSearchResults(it) }, { output?.didFailToFetchOrderSearchResults(it) })
        compositeDisposable.add(disposable)
        searchDisposables.add(disposable)
    }

    /**
     * Matches on id, and an unknown id is ignored rather than added. A null quantity counts as
     * 0.0, so 0.0, -1.0 or null remove the entry, while 2.5 replaces it.
     */
    override fun updateFoodSearchEntry(entry: FoodSearchEntryModel) {
        val entries = foodSearchEntries.value?.toMutableList() ?: mutableListOf()
        val index = entries.indexOfFirstOrNull { it.id == entry.id } ?: return
        // An entry without a positive quantity is dropped instead of updated
        if ((entry.quantity ?: 0.0) <= 0.0) {
            entries.removeAt(index)
        } else {
            entries[index] = entry
        }
        foodSearchEntries.onNext(entries)
    }

    /**
     * The inner combineLatest emits nothing until each of its four sources has emitted at least
     * once. The log date is read again for each query or basket change.
     */
    override fun searchMeals(queryObservable: Observable<String>, targetLogSection: LogSectionModel) {
        val throttledQueryObservable = queryObservable.throttleLatest(300L, TimeUnit.MILLISECONDS, true)
        val disposable = Observables.combineLatest(throttledQueryObservable, foodSearchEntries, mealSearchEntries)
            .flatMap { (query, totalFoodSearchEntries, totalMealSearchEntries) ->
                Observables.combineLatest(
                    logCache.observeMealEntriesInSection(DateManager.selectedDate.value ?: Date(), targetLogSection).toObservable(),
                    searchService.searchMeals(query).toObservable(),
                    mealCache.getCreatedMeals2().toObservable(),
                    mealCache.getFavoritedMeals2().toObservable()
                ) { mealEntries, meals, createdMeals, favoritedMeals ->
                    val filteredFoodSearchEntries = totalFoodSearchEntries.filter {
                        it.foodEntryName.orEmpty().contains(query, ignoreCase = true)
                    }
                    val filteredMealSearchEntries = totalMealSearchEntries.filter {
                        it.mealName.orEmpty().contains(query, ignoreCase = true)
                    }
                    CombinedMealSearchResults(
                        query,
                        mealEntries,
                        meals,
                        createdMeals,
                        favoritedMeals,
                        totalFoodSearchEntries,
                        totalMealSearchEntries,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        sumSearchEntryNutrients(totalFoodSearchEntries, totalMealSearchEntries),
                        sumSearchEntryNutrients(filteredFoodSearchEntries, filteredMealSearchEntries)
                    )
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe({ output?.didFetchMealSearchResults(it) }, { output?.didFailToFetchMealSearchResults(it) })
        compositeDisposable.add(disposable)
        searchDisposables.add(disposable)
    }

    /**
     * Reads only the food basket, as it stands at call time. Each entry's food comes from
     * foodCache, and a missing value there becomes NoSuchElementException. Any error from
     * foodCache falls back to searchStore.getFood when foodId is non-null, and an entry with a
     * null foodId fails.
     */
    override fun publishMealItems() {
        val completables = (foodSearchEntries.value ?: emptyList()).map { entry ->
            val foodId = entry.foodId
            val foodSingle = foodCache.getFoodById(foodId ?: "").map { it.value ?: throw NoSuchElementException(foodId) }.onErrorResumeNext { error: Throwable ->
                if (foodId == null) {
                    Single.error(error)
                } else {
                    searchStore.getFood(foodId)
                }
            }
            // didCreateMealItem is called once per entry, in list order, before
            // didPublishMealItems, on the main thread, where the meal creator takes the item.
            foodSingle.observeOn(scheduler.main()).flatMapCompletable { food ->
                output?.didCreateMealItem(food, entry)
                Completable.complete()
            }
        }
        // Concat resolves entries one after another. The first failure stops the rest and reports
        // didFailToCreateAndPublishMealItems, though items already passed to didCreateMealItem
        // stay passed. An empty basket completes at once and calls didPublishMealItems.
        compositeDisposable.add(
            Completable.concat(completables)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError { eventLogger.logError(it) }
                .subscribe({ output?.didPublishMealItems() }, { output?.didFailToCreateAndPublishMealItems(it) })
        )
    }

    /**
     * An unknown mealSearchEntryId is ignored rather than added.
     */
    override fun updateMealSearchEntry(entry: MealSearchEntryModel) {
        val entries = mealSearchEntries.value?.toMutableList() ?: mutableListOf()
        // Meal entries are matched on mealSearchEntryId here, but merged on parentMealId when added.
        val index = entries.indexOfFirstOrNull { it.mealSearchEntryId == entry.mealSearchEntryId } ?: return
        // An entry without a positive number of servings is dropped instead of updated
        if ((entry.numberOfServings ?: 0.0) <= 0.0) {
            entries.removeAt(index)
        } else {
            entries[index] = entry
        }
        mealSearchEntries.onNext(entries)
    }

    /**
     * Delegates to removeMealSearchEntry, so it emits a read-only copy and ignores unknown ids.
     */
    override fun deleteMealSearchEntry(entry: MealSearchEntryModel) {
        removeMealSearchEntry(entry)
    }

    /**
     * clear disposes every running search and empties the container, which stays usable. Stream
     * listeners and logging or publishing work in compositeDisposable keep running, and searches
     * resume only through new search* calls.
     */
    override fun cancelSearches() {
        searchDisposables.clear()
    }

    /**
     * Matches on mealSearchEntryId, and an unknown id returns without emitting.
     */
    override fun removeMealSearchEntry(entry: MealSearchEntryModel) {
        val entries = mealSearchEntries.value?.toMutableList() ?: mutableListOf()
        val index = entries.indexOfFirstOrNull { it.mealSearchEntryId == entry.mealSearchEntryId } ?: return
        entries.removeAt(index)
        mealSearchEntries.onNext(entries.toList())
    }

    /**
     * Matches on foodId. When the matched entry has a null foodId, the new entry is appended
     * instead of merged.
     */
    override fun addFoodSearchEntry(entry: FoodSearchEntryModel) {
        val entries = foodSearchEntries.value?.toMutableList() ?: mutableListOf()
        val index = entries.indexOfFirstOrNull { it.foodId == entry.foodId }
        val existingEntry = index?.let { entries.getOrNull(it) }
        val foodId = existingEntry?.foodId
        if (existingEntry != null && foodId != null) {
            // Merge the quantity into the entry that already holds this food
            val update = foodCache.getFoodById(foodId).flatMap { holder ->
                val food = holder.value ?: throw NoSuchElementException(foodId)
                // The serving is looked up by the existing entry's servingId. If it is missing,
                // the merge fails and, as with a missing food, the error is only logged.
                val serving = food.servings?.firstOrNull { it.servingId == existingEntry.servingId }
                    ?: throw NoSuchElementException(existingEntry.servingId)
                // The new quantity is NullableMath.add of both quantities, or 0.0 when that yields
                // null.
                foodCache.updateFoodSearchEntry(food, existingEntry, serving, NullableMath.add(existingEntry.quantity, entry.quantity) ?: 0.0)
            }.flatMapCompletable { merged ->
                if (index != null) {
                    entries[index] = merged
                    foodSearchEntries.onNext(entries)
                }
                Completable.complete()
            }
            // If fetchFood fails, the error is only logged. The added quantity is neither merged
            // nor appended.
            compositeDisposable.add(
                update
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
                    .doOnError { eventLogger.logError(it) }
                    .subscribe({ }, { })
            )
        } else {
            // Appending happens at once and emits on the calling thread.
            entries.add(entry)
            foodSearchEntries.onNext(entries)
        }
    }

    /**
     * Runs synchronously and emits before returning.
     */
    override fun addMealSearchEntry(entry: MealSearchEntryModel) {
        val entries = mealSearchEntries.value?.toMutableList() ?: mutableListOf()
        // Unlike foods, meals merge at once, and two entries with a null parentMealId count as the same
        // meal.
        val index = entries.indexOfFirstOrNull { it.parentMealId == entry.parentMealId }
        val existingEntry = index?.let { entries.getOrNull(it) }
        if (index != null && existingEntry != null) {
            // Merge the servings into the entry that already holds this meal
            existingEntry.update(NullableMath.add(existingEntry.numberOfServings, entry.numberOfServings))
            // The entry is written back at the same position, so order in the basket is kept.
            entries[index] = existingEntry
            mealSearchEntries.onNext(entries)
        } else {
            entries.add(entry)
            mealSearchEntries.onNext(entries)
        }
    }

    /**
     * Matches on id, and an unknown id returns without emitting. Unlike removeFoodSearchEntry,
     * this emits the mutable copy itself.
     */
    override fun deleteFoodSearchEntry(entry: FoodSearchEntryModel) {
        val entries = foodSearchEntries.value?.toMutableList() ?: mutableListOf()
        val index = entries.indexOfFirstOrNull { it.id == entry.id } ?: return
        entries.removeAt(index)
        foodSearchEntries.onNext(entries)
    }

    /**
     * Stream events follow the same rules as direct calls: foods merge asynchronously on add, and
     * entries are dropped when their quantity or servings are not positive.
     */
    override fun onAddedEntryPublished(entry: FoodSearchEntryModel) = addFoodSearchEntry(entry)
    override fun onUpdatedEntryPublished(entry: FoodSearchEntryModel) = updateFoodSearchEntry(entry)
    override fun onDeletedEntryPublished(entry: FoodSearchEntryModel) = deleteFoodSearchEntry(entry)
    override fun onAddedEntryPublished(entry: MealSearchEntryModel) = addMealSearchEntry(entry)
    override fun onUpdatedEntryPublished(entry: MealSearchEntryModel) = updateMealSearchEntry(entry)
    override fun onDeletedEntryPublished(entry: MealSearchEntryModel) = deleteMealSearchEntry(entry)
    /**
     * Published meal items are ignored here.
     */
    override fun onAddedItemPublished(item: MealItemModel) = Unit

    /**
     * Nulling output first turns every late callback into a no-op. clear, rather than dispose,
     * leaves both containers reusable, so observe and search calls can subscribe again afterwards.
     */
    override fun unregister() {
        output = null
        view = null
        compositeDisposable.clear()
        searchDisposables.clear()
    }

    /**
     * One value per emission of searchFoods. The filtered fields and filteredSearchEntryNutrients
     * cover only basket entries whose name contains query.
     */
    data class CombinedFoodSearchResults(
        val query: String,
        val foodEntries: List<FoodEntryModel>,
        val createdFoods: List<FoodModel>,
        val foodSearchResults: List<FoodSearchResultModel>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<NutrientType, Double>,
        val filteredSearchEntryNutrients: Map<NutrientType, Double>
    )

    /**
     * One value per emission of searchMeals. Its basket fields have the same meaning as in
     * CombinedFoodSearchResults.
     */
    data class CombinedMealSearchResults(
        val query: String,
        val mealEntries: List<MealEntryModel>,
        val meals: List<MealSearchResultModel>,
        val createdMeals: List<MealSearchResultModel>,
        val favoritedMeals: List<MealSearchResultModel>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<NutrientType, Double>,
        val filteredSearchEntryNutrients: Map<NutrientType, Double>
    )

    /**
     * One value per emission of searchProducts, with products from the product search and the same
     * basket fields.
     */
    data class CombinedOrderSearchResults(
        val query: String,
        val products: List<ProductModel>,
        val totalFoodSearchEntries: List<FoodSearchEntryModel>,
        val totalMealSearchEntries: List<MealSearchEntryModel>,
        val filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        val filteredMealSearchEntries: List<MealSearchEntryModel>,
        val totalSearchEntryNutrients: Map<NutrientType, Double>,
        val filteredSearchEntryNutrients: Map<NutrientType, Double>
    )
}
