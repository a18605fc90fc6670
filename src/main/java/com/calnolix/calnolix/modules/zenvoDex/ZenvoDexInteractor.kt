/*
 * Saves foods and logs new food entries, then reports each result to the view callbacks. An
 * existing food is saved with its servings cut down to a default and a metric serving. A food
 * built from a nutrient map is stored first, and only then is a search entry created that places
 * it in a log section. Every operation is an Rx chain that works on the io scheduler, delivers on
 * the main scheduler and is held in compositeDisposable. unregister drops the view and clears
 * those chains, so the lateinit repositories must be set before any method runs.
 */
package com.calnolix.calnolix.modules.zenvoDex

import app.addcard.ui.ErrorHandler
import app.billing2.SubscriptionService
import app.di.BaseInteractor
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLookupRepository
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.product.source.ProductSource
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.serving.ServingModel
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import events.FoodSearchEntrySource
import events.MealSource
import zenvodex.ZenvoDexCallbacks
import zenvodex.ZenvoDexSaveTask
import zenvodex.ZenvoDexView
import java.util.UUID
import io.reactivex.rxjava3.core.Completable
import app.search.resultAs

/**
 * The constructor argument only seeds the mutable view, which unregister later sets to null; every
 * callback therefore uses a safe call.
 */
class ZenvoDexInteractor(view: ZenvoDexCallbacks?) : BaseInteractor(), ZenvoDexView {
    /**
     * Declarations
     */
    var view: ZenvoDexCallbacks? = view

    lateinit var dataSource: FoodSearchEntrySource

    lateinit var listener: MealSource

    /**
     * Read only by hideProgress; using it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionService: SubscriptionService

    /**
     * Used by showSavedFood, logFoodEntry, logRecipeEntry and buildFoodSearch, so it must be set
     * before any of them runs.
     */
    lateinit var foodCache: FoodLogRepository

    lateinit var sessionStore: FoodLookupRepository

    /**
     * Public methods
     */

    override fun hideProgress() {
        // Reports premium status to the view. Errors reach both the ErrorHandler and
        // failedToFetchZenvoDexData. The subscription is added to compositeDisposable so it is
        // tied to this interactor.
        compositeDisposable.add(subscriptionService
                .observePremiumStatus()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger))
                .subscribe({
                    // Called once for each status the stream emits, not just once, for as long as
                    // the subscription stays in compositeDisposable.
                    view?.setLoading(it)
                }, { view?.onLoadFailed(it) }))
    }

    /**
     * Saves a copy of the food with at most two servings. For example, servings [A default, B, M
     * metric with A's id] are saved as [A, M]; B is dropped.
     */
    override fun showSavedFood(food: FoodModel) {
        // Can return null, which is why the lookups below use a safe call.
        val defaultServing = ServingCalculator.findDefaultServing(food)
        // orEmpty lets a food whose servings are null reach the normaliser as an empty list.
        val normalizedServing = ServingCalculator.normalizeServing(food.servings.orEmpty())
        // The metric serving that belongs to the default serving, if the food has one
        val metricServing = food.servings?.firstOrNull {
            // If there is no default serving, the right side is null, so only a metric serving
            // whose own servingId is null matches.
            it.isCalnoLixUnitMetricServing == true && it.servingId == defaultServing?.servingId
        }
        // listOfNotNull drops missing parts, so a food with no default and no normalized serving
        // is saved with an empty serving list.
        compositeDisposable.add(foodCache.observeFood(food.copy(servings = listOfNotNull(
            defaultServing, metricServing ?: normalizedServing))
        )
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnComplete(ZenvoDexSaveTask(this, food, 1))
                .doOnError(ErrorHandler(eventLogger))
                .subscribe({ view?.onSaveSuccess() }, { view?.onDeleteFailed(it) }))
    }

    /**
     * Builds a user-created food with a single default serving from the nutrient map, stores it,
     * and then logs it.
     */
    override fun logFoodEntry(
        name: String?, brand: String?, nutrients: Map<Nutrient, Double>, amount: Double?,
        unit: String?, description: String?, logSection: LogSectionModel
    ) {
        // A new random id on each call means repeated calls with the same input create separate
        // servings and foods, with no deduplication.
        val servingId = UUID.randomUUID().toString()
        // Map lookups give null for absent keys, so any nutrient that is not supplied stays null
        // rather than becoming 0.
        val serving = ServingModel(calcium = nutrients[Nutrient.CALCIUM],
            calories = nutrients[Nutrient.CALORIES],
            carbohydrate = nutrients[Nutrient.CARBOHYDRATE],
            cholesterol = nutrients[Nutrient.CHOLESTEROL],
            fat = nutrients[Nutrient.FAT],
            fiber = nutrients[Nutrient.FIBER],
            protein = nutrients[Nutrient.PROTEIN],
            monounsaturatedFat = nutrients[Nutrient.MONOUNSATURATED_FAT],
            polyunsaturatedFat = nutrients[Nutrient.POLYUNSATURATED_FAT],
            potassium = nutrients[Nutrient.POTASSIUM],
            saturatedFat = nutrients[Nutrient.SATURATED_FAT],
            sodium = nutrients[Nutrient.SODIUM],
            sugar = nutrients[Nutrient.SUGAR],
            transFat = nutrients[Nutrient.TRANS_FAT],
            vitaminC = nutrients[Nutrient.VITAMIN_C],
            vitaminA = nutrients[Nutrient.VITAMIN_A],
            iron = nutrients[Nutrient.IRON],
            servingId = servingId,
            isDefault = true,
            isCalnoLixUnitMetricServing = false,
            measurementDescription = "serving",
            metricServingAmount = amount,
            metricServingUnit = unit,
            numberOfUnits = 1.0,
            servingDescription = description)
        // Adds the derived metric serving, if there is one
        val metricServing = ServingCalculator.normalizeServing(listOf(serving))
        // A derived serving M gives [serving, M]; a null result leaves only [serving].
        val servings = metricServing?.let { listOf(serving, it) } ?: listOf(serving)
        val food = FoodModel(
            foodType = ProductSource.CreatedSource,
            foodId = UUID.randomUUID().toString(),
            servings = servings,
            brandName = brand,
            foodName = name
        )
        val createdFoodCompletable = foodCache.observeFoodUpdates(food)
        // Logs an amount of 1.0 of the new default serving in the chosen section.
        val foodSearch = buildFoodSearch(food, logSection, serving, 1.0)

        // andThen starts the search entry only after the food has been stored; if storing fails,
        // no entry is made and onSaveFailed receives the error.
        compositeDisposable.add(createdFoodCompletable.andThen(foodSearch)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnComplete(ZenvoDexSaveTask(this, food, 2))
                .doOnError(ErrorHandler(eventLogger))
                .subscribe({ view?.onValidationPassed() }, { view?.onSaveFailed(it) }))
    }

    /**
     * Like logFoodEntry, but it has no amount, unit or brand; the brand is fixed and a null name
     * becomes "My Food".
     */
    override fun logRecipeEntry(
        name: String?,
        nutrients: Map<Nutrient, Double>,
        logSection: LogSectionModel
    ) {
        val servingId = UUID.randomUUID().toString()

        val serving = ServingModel(calcium = nutrients[Nutrient.CALCIUM],
            calories = nutrients[Nutrient.CALORIES],
            carbohydrate = nutrients[Nutrient.CARBOHYDRATE],
            cholesterol = nutrients[Nutrient.CHOLESTEROL],
            servingDescription = "1 serving",
            fat = nutrients[Nutrient.FAT],
            fiber = nutrients[Nutrient.FIBER],
            protein = nutrients[Nutrient.PROTEIN],
            monounsaturatedFat = nutrients[Nutrient.MONOUNSATURATED_FAT],
            polyunsaturatedFat = nutrients[Nutrient.POLYUNSATURATED_FAT],
            potassium = nutrients[Nutrient.POTASSIUM],
            saturatedFat = nutrients[Nutrient.SATURATED_FAT],
            sodium = nutrients[Nutrient.SODIUM],
            sugar = nutrients[Nutrient.SUGAR],
            transFat = nutrients[Nutrient.TRANS_FAT],
            vitaminC = nutrients[Nutrient.VITAMIN_C],
            vitaminA = nutrients[Nutrient.VITAMIN_A],
            iron = nutrients[Nutrient.IRON],
            numberOfUnits = 1.0,
            measurementDescription = "serving",
            isCalnoLixUnitMetricServing = false,
            isDefault = true,
            servingId = servingId)
        // Adds the derived metric serving, if there is one
        val metricServing = ServingCalculator.normalizeServing(listOf(serving))
        // Uses the same serving-list rule as logFoodEntry: a derived serving is appended when
        // there is one.
        val servings = metricServing?.let { listOf(serving, it) } ?: listOf(serving)
        val food = FoodModel(
            foodType = ProductSource.QuickAddSource,
            foodId = UUID.randomUUID().toString(),
            servings = servings,
            brandName = "Quick Add",
            foodName = name ?: "My Food"
        )
        val quickAddCompletable = foodCache.observeFoodUpdates(food)
        val foodSearch = buildFoodSearch(food, logSection, serving, 1.0)
        // The store-then-entry order matches logFoodEntry, but success reports through onSaveEmpty
        // and failure through onUploadFailed.
        compositeDisposable.add(quickAddCompletable.andThen(foodSearch)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnComplete(ZenvoDexSaveTask(this, food, 0))
                .doOnError(ErrorHandler(eventLogger))
                .subscribe({ view?.onSaveEmpty() }, { view?.onUploadFailed(it) }))
    }

    /**
     * The view is set to null before the chains are cleared. CompositeDisposable.clear disposes
     * every chain yet leaves the container usable, so the interactor can start new operations
     * afterwards.
     */
    override fun unregister() {
        view = null
        compositeDisposable.clear()
    }

    /**
     * Local methods
     */

    // Creates the search entry and completes once it is stored
    fun buildFoodSearch(
            model: FoodModel,
            section: LogSectionModel,
            serving: ServingModel,
            amount: Double
    ): Completable = SingleFlatMapCompletable(
            foodCache.createFoodSearchEntry(model, serving, section, amount),
            com.contentful.java.cda.b_2<FoodSearchEntryModel, Any>(this).resultAs()
    )
}
