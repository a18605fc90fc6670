/*
 * Loads one food for the detail screen and writes the user's chosen serving and quantity back to
 * storage. The load looks the food up locally first, falls back to the catalogue, and pairs it
 * with a premium-status stream. Each write method runs one repository call on the io scheduler,
 * then hands the result to a FoodDetailEventConsumer on the main scheduler. Every subscription
 * goes into the base class's compositeDisposable, which unregister clears along with the separate
 * fetch holder.
 */
package com.calnolix.calnolix.modules.foodDetail

import app.billing2.SubscriptionService
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel
import app.di.BaseInteractor
import events.FoodSearchEntrySource
import events.MealSource
import app.fooddetail.FoodDetailEventConsumer
import app.fooddetail.FoodDetailLogger
import app.fooddetail.FoodDetailViewCallbacks
import io.reactivex.rxjava3.core.Single
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLookupRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import app.data.repository.LogRepository

/**
 * Implements the logger callbacks the screen calls. The view is nullable and becomes null after
 * unregister, so the one direct use of it here is a safe call.
 */
class FoodDetailInteractor(override var view: FoodDetailViewCallbacks?) : BaseInteractor(),
    FoodDetailLogger {

    /**
     * These lateinit dependencies must be assigned before any method runs; reading one that is
     * still unset throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FoodSearchEntrySource
    lateinit var userCache: MealSource
    lateinit var servingCache: FoodLookupRepository
    lateinit var foodCache: FoodLogRepository
    lateinit var logCache: LogRepository
    lateinit var subscriptionService: SubscriptionService

    // Holds only the food fetch, so a new fetch drops the previous one.
    private val disposables = CompositeDisposable()

    /**
     * Starts the food load: it cancels any earlier load, then subscribes to a food-plus-premium
     * stream whose pairs reach two consumers built with distinct indexes.
     */
    override fun showError(foodId: String?) {
        disposables.clear()

        val premiumObservable = subscriptionService.observePremiumStatus()
        // A food that is not stored on the device is fetched from the catalogue.
        val foodObservable = foodCache.getFoodById(foodId ?: "").flatMap { holder ->
            holder.value?.let { Single.just(it) } ?: servingCache.getFood(foodId ?: "")
        }.toObservable()

        // combineLatest waits for both sources, then fires again on every premium change, so the
        // view gets the food with the current premium flag each time.
        val subDisposable = Observables.combineLatest(foodObservable, premiumObservable)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::logError)
            .doOnNext(FoodDetailEventConsumer(this, 0))
            .subscribe(FoodDetailEventConsumer(this, 1), FoodDetailEventConsumer(this, 2))

        // Added to both containers: unregister disposes it through either one, while the next load
        // disposes it through disposables alone and compositeDisposable keeps the disposed entry.
        compositeDisposable += subDisposable
        disposables += subDisposable
    }

    /**
     * Creates a search entry for the food in the given log section, with the chosen serving and
     * quantity; success and failure go to two consumers with their own indexes.
     */
    override fun addFoodToLogSection(
        food: FoodModel,
        logSection: LogSectionModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += foodCache.createFoodSearchEntry(food, selectedServing, logSection, quantity)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::logError)
            .subscribe(FoodDetailEventConsumer(this, 8), FoodDetailEventConsumer(this, 9))
    }

    /**
     * Rewrites an existing meal item with the new food, serving and quantity through the same
     * foodCache repository as the create path.
     */
    override fun editMealItem(
        food: FoodModel,
        mealItem: MealItemModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += foodCache.updateMealItem(food, mealItem, selectedServing, quantity)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::logError)
            .subscribe(FoodDetailEventConsumer(this, 4), FoodDetailEventConsumer(this, 5))
    }

    /**
     * Updates an existing search entry in place; the write and result routing mirror editMealItem,
     * with different consumer indexes.
     */
    override fun editSearchEntry(
        food: FoodModel,
        foodSearchEntry: FoodSearchEntryModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += foodCache.updateFoodSearchEntry(food, foodSearchEntry, selectedServing, quantity)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::logError)
            .subscribe(FoodDetailEventConsumer(this, 6), FoodDetailEventConsumer(this, 7))
    }

    /**
     * Unlike the other writes, this goes through logCache with the entry passed first, and success
     * hides loading directly instead of through a consumer.
     */
    override fun editFoodEntry(
        food: FoodModel,
        foodEntry: FoodEntryModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += logCache.updateFoodEntry(foodEntry, food, selectedServing, quantity)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::logError)
            .subscribe({ view?.hideLoading() }, FoodDetailEventConsumer(this, 3))
    }

    /**
     * Nulling the view first means a late hideLoading callback does nothing. Clearing both
     * containers stops the load and any pending write, so their results are never delivered.
     */
    override fun unregister() {
        view = null
        compositeDisposable.clear()
        disposables.clear()
    }
}
