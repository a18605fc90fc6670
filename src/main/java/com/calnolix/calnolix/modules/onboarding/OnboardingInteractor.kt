/*
 * Loads the data onboarding needs. startOnboarding zips the fetchUsers result with the nutrition
 * target for the current date, runs the work on the io scheduler, delivers it on main and logs any
 * error. Success goes to observer key 0 and failure to key 1. unregister drops the presenter and
 * clears the subscriptions, so a pending result is discarded.
 */
package com.calnolix.calnolix.modules.onboarding

import app.di.BaseInteractor
import app.onboarding.OnboardingInteractorContract
import app.onboarding.OnboardingInteractorListener
import data.nutrition.NutritionProtocolCache
import io.reactivex.rxjava3.core.Single
import app.onboarding.OnboardingInteractorObserver
import user.repository.UserRepository
import java.util.Date

class OnboardingInteractor(
        var presenter: OnboardingInteractorListener?
) : BaseInteractor(),
    OnboardingInteractorContract {

    /**
     * Must be assigned before startOnboarding; otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userCache: UserRepository
    lateinit var nutritionProtocolCache: NutritionProtocolCache

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }

    override fun startOnboarding(){
        val userSingle = userCache.fetchUsers()
        val targetSingle = nutritionProtocolCache.observeTargetForDate(Date())

        compositeDisposable.add(
                Single.zip(userSingle, targetSingle) { user, target -> Pair(user, target) }
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError { eventLogger.logError(it) }
                        .subscribe(OnboardingInteractorObserver(this, 0), OnboardingInteractorObserver(this, 1))
        )

    }
}
