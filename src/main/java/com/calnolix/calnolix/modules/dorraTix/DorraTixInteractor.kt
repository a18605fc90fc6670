/*
 * Saves nutrition targets and protocol settings, loads the combined state the screen needs, and
 * reports each result to the view callbacks. Each public method builds an RxJava chain that runs
 * on the io scheduler and delivers on main. Each chain logs errors and adds its subscription to
 * compositeDisposable, so unregister cancels whatever is still running. The two save paths differ
 * in how macros are derived and in the frequency stamped on the saved config.
 */
package com.calnolix.calnolix.modules.dorraTix

import app.billing2.SubscriptionService
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import app.util.roundToMultiple
import frequency.Frequency
import app.di.BaseInteractor
import io.reactivex.rxjava3.kotlin.Observables
import dorratix.DorraTixCallbacks
import dorratix.DorraTixView
import app.nutrition.Nutrient
import data.nutrition.NutritionProtocolCache
import data.nutrition.NutritionProtocolStore
import app.common.CommonUtils.runSafely
import user.repository.UserRepository
import app.weekday.Weekday
import java.util.Date
import javax.inject.Inject

/**
 * view is nullable, so callbacks that arrive after unregister are dropped instead of reaching a
 * released screen.
 */
class DorraTixInteractor(
    internal var view: DorraTixCallbacks?
) : BaseInteractor(), DorraTixView {

    override fun showNutritionTargets(
        targets: Map<Weekday, NutritionTargetModel>,
        config: NutritionProtocolConfigModel
    ) {
        // Each macro is the mean over the weekdays that have a value for it, because mapNotNull
        // skips days that lack the nutrient: protein values of 150 and 162 average to 156 before
        // rounding to a multiple of 5. Calories use a step of 100. A null from runSafely becomes
        // 0.0.
        val protein = runSafely {
            targets.values.mapNotNull { it.nutrients[Nutrient.PROTEIN] }
                .average()
                .roundToMultiple(5.0)
        } ?: 0.0

        val carbs = runSafely {
            targets.values.mapNotNull { it.nutrients[Nutrient.CARBOHYDRATE] }
                .average()
                .roundToMultiple(5.0)
        } ?: 0.0

        val fat = runSafely {
            targets.values.mapNotNull { it.nutrients[Nutrient.FAT] }
                .average()
                .roundToMultiple(5.0)
        } ?: 0.0

        val calories = runSafely {
            targets.values.mapNotNull { it.nutrients[Nutrient.CALORIES] }
                .average()
                .roundToMultiple(100.0)
        } ?: 0.0

        val nutrients = mapOf(
            Nutrient.CALORIES to calories,
            Nutrient.PROTEIN to protein,
            Nutrient.CARBOHYDRATE to carbs,
            Nutrient.FAT to fat
        )

        // andThen runs the three steps strictly in sequence: macros first, then protocols for the
        // targets, then the config saved as Daily. Any failure skips the remaining steps and goes
        // to onSaveError.
        val loadProtocol = nutritionProtocolService
            .updateMacroTargets(nutrients)
            .andThen(nutritionProtocolCache.observeProtocolsByTarget(targets).ignoreElement())
            .andThen(nutritionProtocolCache.saveProtocolConfig(config.copy(type = Frequency.Daily)))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe(
                { view?.onSaveSuccess() },
                { view?.onSaveError(it) }
            )

        compositeDisposable.add(loadProtocol)
    }

    override fun showProtocolConfig(
        target: NutritionTargetModel,
        config: NutritionProtocolConfigModel
    ) {
        // Runs the same sequence for a single target, but its nutrients are stored without
        // averaging, the config is saved as Weekly, and failures go to onUpdateError.
        val loadProtocol = nutritionProtocolService.updateMacroTargets(target.nutrients)
            .andThen(nutritionProtocolCache.createProtocolFromTarget(target).ignoreElement())
            .andThen(nutritionProtocolCache.saveProtocolConfig(config.copy(type = Frequency.Weekly)))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe(
                { view?.onSaveSuccess() },
                { view?.onUpdateError(it) }
            )

        compositeDisposable.add(loadProtocol)
    }

    override fun hideLoading() {
        val configObservable = nutritionProtocolCache.observeProtocolConfig().toObservable()
            .doAfterNext { eventLogger.setNutritionConfig(it) }
        // Date() is read once, when hideLoading runs, so the observed target stays tied to that
        // date.
        val weeklyTargetObservable = nutritionProtocolCache.observeTargetForDate(Date()).toObservable()
        val dailyTargetsObservable = nutritionProtocolCache.getTargetsByKey().toObservable()
        val premium = subscriptionService.observePremiumStatus()
        val userObservable = userCache.fetchUsers().toObservable()

        // combineLatest stays silent until all five sources have emitted once, then re-emits
        // whenever any of them changes, so onTargetsLoaded can fire repeatedly while subscribed.
        val dataSingle = Observables.combineLatest(
            configObservable, weeklyTargetObservable, dailyTargetsObservable, premium, userObservable
        ) { config, weeklyTarget, dailyTargets, isPremiumUser, user ->
            Data(config, weeklyTarget.value, dailyTargets, isPremiumUser, user.value)
        }
        val loadAll = dataSingle
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe(
                { view?.onTargetsLoaded(it.config, it.weeklyTarget, it.dailyTargets, it.isPremiumUser, it.user) },
                { view?.onLoadError(it) }
            )

        compositeDisposable.add(loadAll)
    }

    override fun unregister() {
        this.view = null
        // clear disposes pending chains but keeps the container usable, so the interactor can
        // subscribe again.
        compositeDisposable.clear()
    }

    data class Data (
        val config: NutritionProtocolConfigModel,
        val weeklyTarget: NutritionTargetModel?,
        val dailyTargets: Map<Weekday, NutritionTargetModel>,
        val isPremiumUser: Boolean,
        val user: UserModel?
    )

    /**
     * All four lateinit fields must be injected before any method above runs, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nutritionProtocolService: NutritionProtocolStore

    @Inject
    lateinit var nutritionProtocolCache: NutritionProtocolCache

    @Inject
    lateinit var userCache: UserRepository

    @Inject
    lateinit var subscriptionService: SubscriptionService
}
