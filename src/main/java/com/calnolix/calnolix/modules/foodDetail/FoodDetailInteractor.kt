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
import fooddetail.FoodDetailPresenter
import fooddetail.FoodDetailView
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLookupRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import app.data.repository.LogRepository

/**
 * Loads the food and runs the four save paths. Every callback goes through view?, so results that
 * arrive after unregister are dropped.
 */
class FoodDetailInteractor(override var view: FoodDetailView?) : BaseInteractor(),
    FoodDetailPresenter {

    lateinit var analytics: FoodSearchEntrySource
    lateinit var userCache: MealSource
    lateinit var servingCache: FoodLookupRepository
    lateinit var foodCache: FoodLogRepository
    lateinit var logCache: LogRepository
    lateinit var subscriptionService: SubscriptionService

    // Holds only the food fetch, so a new fetch drops the previous one.
    private val disposables = CompositeDisposable()

    override fun showError(foodId: String?) {
        // Cancels only a fetch still in flight. Saves live in compositeDisposable and keep
        // running.
        disposables.clear()

        val premiumObservable = subscriptionService.observePremiumStatus()
        val foodObservable = foodCache.getFoodById(foodId ?: "").map {
            LogItem(it, servingCache.getServingIndex(
                it.localizedServings,
                userCache.getPreferredUnit().systemId
            ))
        }.toObservable()

        // combineLatest waits for both sources, then fires again on every premium change, so the
        // block below reapplies the food, default serving and meal-item quantity each time.
        val subDisposable = Observables.combineLatest(foodObservable, premiumObservable)
            .subscribeOn(scheduler.background)
            .observeOn(scheduler.foreground)
            .doOnError(eventLogger::logError)
            .doAfterNext { (logItemResult, isPremium) ->

                val (food, preferredServingIndex) = logItemResult

                result.apply {
                    this.food.value = food
                    this.selectedServing.value = food.localizedServings[preferredServingIndex]
                    // Quantity is prefilled only when editing a meal item. Other modes leave it as
                    // it is.
                    this.argument.notNull()?.castAs(FoodDetailContracts.Argument.EditingMealItem::class.java)?.let {
                        quantity.value = it.mealItem.quantity
                    }
                    this.isPremium.value = isPremium
                    this.isInitialLoad.value = false
                }
            }
            .subscribe(
                { view?.onFoodFetched() },
                { view?.onError(it) }
            )

        // Kept in both sets: compositeDisposable for unregister, and disposables so the next fetch
        // can cancel just this one.
        compositeDisposable += subDisposable
        disposables += subDisposable
    }

    override fun addFoodToLogSection(
        food: FoodModel,
        logSection: LogSectionModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        // Saves are not added to disposables, so reloading the food never cancels a pending save.
        compositeDisposable += foodCache.createFoodSearchEntry(food, selectedServing, logSection, quantity)
            .subscribeOn(scheduler.background)
            .observeOn(scheduler.foreground)
            .doOnError(eventLogger::logError)
            .subscribe({ view?.onFoodSearchEntryCreated(it) }, { view?.onError(it) })
    }

    override fun editMealItem(
        food: FoodModel,
        mealItem: MealItemModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += foodCache.updateMealItem(food, mealItem, selectedServing, quantity)
            .subscribeOn(scheduler.background)
            .observeOn(scheduler.foreground)
            .doOnError(eventLogger::logError)
            .subscribe({ view?.onMealItemUpdated(it) }, { view?.onError(it) })
    }

    override fun editSearchEntry(
        food: FoodModel,
        foodSearchEntry: FoodSearchEntryModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        compositeDisposable += foodCache.updateFoodSearchEntry(food, foodSearchEntry, selectedServing, quantity)
            .subscribeOn(scheduler.background)
            .observeOn(scheduler.foreground)
            .doOnError(eventLogger::logError)
            .subscribe({ view?.onFoodSearchEntryUpdated(it) }, { view?.onError(it) })
    }

    override fun editFoodEntry(
        food: FoodModel,
        foodEntry: FoodEntryModel,
        selectedServing: ServingModel,
        quantity: Double
    ) {
        // Food entries are saved through logCache rather than foodCache, and the view gets no
        // result back.
        compositeDisposable += logCache.updateFoodEntry(foodEntry, food, selectedServing, quantity)
            .subscribeOn(scheduler.background)
            .observeOn(scheduler.foreground)
            .doOnError(eventLogger::logError)
            .subscribe({ view?.onFoodEntryUpdated() }, { view?.onError(it) })
    }

    override fun unregister() {
        // Cleared before disposing, so a callback already queued on the foreground finds no view.
        view = null
        compositeDisposable.clear()
        disposables.clear()
    }
}
