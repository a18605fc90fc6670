/*
 * Feeds the log summary screen with one combined snapshot per change of date, entries, target or
 * premium status. navigateBack starts the subscription, and results reach
 * presenter.showLogSummary, or showError on failure. unregister nulls the presenter and disposes
 * the shared compositeDisposable. All four lateinit sources must be assigned before navigateBack,
 * or reading them throws UninitializedPropertyAccessException.
 */
package com.calnolix.calnolix.modules.logSummary

import app.billing2.SubscriptionService
import app.data.repository.LogRepository
import app.dateselect.DateSelector
import app.di.BaseInteractor
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import io.reactivex.rxjava3.kotlin.Observables
import data.nutrition.NutritionProtocolCache
import logsummary.LogSummaryInteractorInput
import logsummary.LogSummaryView

class LogSummaryInteractor(var presenter: LogSummaryView?) : BaseInteractor(), LogSummaryInteractorInput {

    lateinit var logCache: LogRepository
    lateinit var exerciseCache: NutritionProtocolCache
    lateinit var subscriptionManager: SubscriptionService
    lateinit var dateManager: DateSelector

    override fun navigateBack() {
        // combineLatest emits once all six sources have emitted, then again whenever any of them emits.
        // switchMap drops the streams for the previous date when a new date arrives. Work
        // runs on io and results are delivered on the main thread.
        compositeDisposable.add(
                dateManager.observeDate()
                        .switchMap { model ->
                            Observables.combineLatest(
                                    logCache.observeLogSections().toObservable(),
                                    logCache.observeFoodEntries(model).toObservable(),
                                    logCache.observeMealEntries(model).toObservable(),
                                    logCache.observeExerciseEntries(model).toObservable(),
                                    exerciseCache.observeTargetForDate(model).toObservable(),
                                    subscriptionManager.observePremiumStatus()) { logSections, foodSections, mealSections, exerciseSections, nutritionTarget, premium ->
                                Data(logSections, foodSections, mealSections, exerciseSections, nutritionTarget.value, premium)
                            }
                        }
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError { eventLogger.logError(it) }
                        .subscribe({ data ->
                            presenter?.showLogSummary(data.logSections, data.foodEntries, data.mealEntries, data.exerciseEntries, data.nutritionTarget, data.isPremium)
                        }, { error ->
                            presenter?.showError(error)
                        })
        )
    }

    override fun unregister() {
        presenter = null
        // A disposed CompositeDisposable disposes anything added to it later, so calling
        // navigateBack after unregister never receives data.
        compositeDisposable.dispose()
    }

    /**
     * One combined emission from the six sources. isPremium comes straight from the subscription
     * stream.
     */
    data class Data(
        val logSections: List<LogSectionModel>,
        val foodEntries: List<FoodEntryModel>,
        val mealEntries: List<MealEntryModel>,
        val exerciseEntries: List<ExerciseEntryModel>,
        val nutritionTarget: NutritionTargetModel?,
        val isPremium: Boolean
    )
}
