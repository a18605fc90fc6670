/*
 * Runs the settings screen's background work as RxJava Singles: clearing the session on logout,
 * and gathering the nutrition protocol config, today's target and premium-or-trial status before
 * going home. Work runs on the io scheduler and results come back on main. Outcomes go to
 * SettingsLogoutAction or to SettingsInteractorCallback instances told apart by an index. Every
 * subscription joins compositeDisposable, so unregister cancels whatever is still running.
 */
package com.calnolix.calnolix.modules.settings

import actions.SettingsLogoutAction
import app.auth.AuthActions
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import app.di.BaseInteractor
import io.reactivex.rxjava3.kotlin.Singles
import logging.ErrorLogConsumer
import data.nutrition.NutritionProtocolCache
import app.api.ValueHolder as Optional
import app.renravo.RxUtils as RxErrorLogging
import settings.SettingsConsumer as SettingsInteractorCallback
import settingsmodule.SettingsInteractorInput
import settings.SettingsInteractorListener
import app.billing2.SubscriptionService
import user.repository.UserRepository
import java.util.Date
import java.util.UUID
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

class SettingsInteractor(var presenter: SettingsInteractorListener?) : BaseInteractor(),
    SettingsInteractorInput {

    override fun navigateBack() {

        // On success the result goes to SettingsLogoutAction; on failure it goes to callback 3,
        // after logErrors has recorded it.
        compositeDisposable.add(
            RxErrorLogging.logErrors(
                eventLogger,
                17,
                authCache
                    .clearSession()
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
            )
                .subscribe(
                    SettingsLogoutAction(this),
                    SettingsInteractorCallback(this, 3)
                )
        )
    }


    /**
     * These must be set before navigateBack or navigateToHome runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionService: SubscriptionService
    lateinit var authCache: AuthActions

    override fun navigateToHome() {

        val targetSingle = nutritionProtocolCache.observeTargetForDate(Date())
            .onErrorReturnItem(Optional<NutritionTargetModel>(null))

        // Each source recovers on its own: a failed config becomes a new model keyed by a random
        // UUID, a failed target an empty holder, and a failed subscription check false. One
        // failing source therefore does not fail the whole zip.
        val configSingle = SingleDoOnSuccess(
            nutritionProtocolCache.observeProtocolConfig()
                .onErrorReturn { NutritionProtocolConfigModel(UUID.randomUUID().toString()) },
            SettingsInteractorCallback(this, 0)
        )

        val subscriptionSingle = subscriptionService.isPremiumOrTrial()
            .onErrorReturnItem(false)

        // Zip emits one result holding the config, target and status in that order; any error that
        // still reaches here is logged and then passed to callback 2.
        compositeDisposable.add(
            SingleDoOnError(
                Singles.zip(configSingle, targetSingle, subscriptionSingle)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main()),
                ErrorLogConsumer(eventLogger, 16)
            )
                .subscribe(
                    SettingsInteractorCallback(this, 1),
                    SettingsInteractorCallback(this, 2)
                )
        )
    }

    lateinit var nutritionProtocolCache: NutritionProtocolCache

    var settingsCache: UserRepository? = null

    /**
     * Nulling the presenter and clearing the disposables stops callbacks to a departed screen;
     * clear, unlike dispose, leaves the container usable.
     */
    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }
}
