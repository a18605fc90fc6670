package com.calnolix.calnolix.modules.miteVo

import app.di.BaseInteractor
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import app.mitevo.FitnessProfileListener
import app.mitevo.MiteVoView
import nutrition.NutritionProtocolRepository
import data.nutrition.NutritionProtocolCache
import io.reactivex.rxjava3.core.Single
import user.repository.UserRepository

/**
 * Clients must call unregister to drop the listener and cancel pending work.
 */
class MiteVoInteractor(
    var view: FitnessProfileListener?
) : BaseInteractor(), MiteVoView {

    lateinit var surveyService: NutritionProtocolRepository
    var profileStore: NutritionProtocolCache? = null
    lateinit var userCache: UserRepository

    override fun getUser() {
        // The stored answers of the user, if any, are handed to the view.
        compositeDisposable.add(
            userCache.fetchUsers()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError { eventLogger.logError(it) }
                .subscribe({ view?.onProfileLoaded(it.value?.fitnessProfile) }, { view?.onSaveFailed(it) })
        )
    }

    override fun unregister() {
        view = null
        // clear disposes the current subscriptions but leaves the container usable for later
        // calls.
        compositeDisposable.clear()
    }

    /**
     * Sends the answers to the survey API; the plan it returns becomes the current nutrition
     * protocol and the answers the user's fitness profile.
     */
    override fun showFitnessProfile(fitnessProfile: FitnessProfileModel) {
        val saveSurvey = surveyService.createNutritionProtocol(fitnessProfile)
            .flatMap { protocol -> profileStore?.updateProtocol(protocol) ?: Single.just(protocol) }
            .flatMapCompletable { userCache.updateFitnessProfile(fitnessProfile) }
        compositeDisposable.add(
            saveSurvey
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError { eventLogger.logError(it) }
                .subscribe({ view?.onRetry() }, { view?.onLoadFailed(it) })
        )
    }
}
