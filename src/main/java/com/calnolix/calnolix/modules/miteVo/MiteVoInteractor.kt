package com.calnolix.calnolix.modules.miteVo

import actions.SurveySavedAction
import app.di.BaseInteractor
import com.contentful.java.cda.c_2
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import app.addcard.ui.ErrorHandler
import app.mitevo.FitnessProfileListener
import app.mitevo.MiteVoInteractorConsumer
import app.mitevo.MiteVoView
import nutrition.NutritionProtocolRepository
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import reactive.ErrorHandlingSingle
import reactive.ResultSingle
import store.ProfileStore
import user.repository.UserRepository

/**
 * Clients must call unregister to drop the listener and cancel pending work.
 */
class MiteVoInteractor(
    var view: FitnessProfileListener?
) : BaseInteractor(), MiteVoView {

    lateinit var surveyService: NutritionProtocolRepository
    var profileStore: ProfileStore? = null
    lateinit var userCache: UserRepository

    /**
     * The user is fetched on the background scheduler and delivered on main. Failures are logged
     * via ErrorHandler.
     */
    override fun navigateBack() {
        val user = ErrorHandlingSingle(userCache.fetchUser(), ErrorHandler(eventLogger, 1))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
        val observer = ConsumerSingleObserver(
            MiteVoInteractorConsumer(this, 0),
            MiteVoInteractorConsumer(this, 1)
        )
        user.subscribe(observer)
        // Tracked so unregister cancels the fetch if it is still pending.
        compositeDisposable.add(observer)
    }

    override fun unregister() {
        view = null
        // clear disposes the current subscriptions but leaves the container usable for later
        // calls.
        compositeDisposable.clear()
    }

    override fun showFitnessProfile(fitnessProfile: FitnessProfileModel) {
        val saveSurvey = ResultSingle(
            surveyService.createNutritionProtocol(fitnessProfile).subscribeOn(scheduler.io()),
            c_2(this, fitnessProfile)
        )
        compositeDisposable.add(
            saveSurvey
                .doOnError(ErrorHandler(eventLogger, 2))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(SurveySavedAction(this), MiteVoInteractorConsumer(this, 2))
        )
    }
}
