/*
 * Loads the user and saves unit choices through repository calls run on the io scheduler and
 * observed on the main scheduler, handing results to UnitsInteractorConsumer or EventDispatcher.
 * Every subscription goes into compositeDisposable, which unregister clears along with the
 * presenter.
 */
package com.calnolix.calnolix.modules.belroVex

import app.di.BaseInteractor

import app.model.unit.WeightUnit

import app.search.EventDispatcher

import logging.ErrorLogConsumer

import app.belrovex.mvp.UnitsInteractor
import app.belrovex.mvp.UnitsInteractorConsumer
import app.belrovex.mvp.UnitsInteractorListener

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError

import app.model.unit.HeightUnitOption

import user.repository.UserRemoteSource
import user.repository.UserRepository

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Completable

class BelroVexInteractor(internal var presenter: UnitsInteractorListener?): BaseInteractor(), UnitsInteractor {

    override fun loadUnits() {
        // The user is fetched on scheduler.io() and delivered on scheduler.main().
        val fetchUser = userCache.fetchUsers().subscribeOn(scheduler.io()).observeOn(scheduler.main())
        // Observer that forwards the loaded user or the error back to this interactor
        val observer = ConsumerSingleObserver<Any>(UnitsInteractorConsumer(this, 0), UnitsInteractorConsumer(this, 1))
        // SingleDoOnError logs a failure before it reaches the observer's error consumer.
        SingleDoOnError(fetchUser, ErrorLogConsumer(eventLogger, 1)).subscribe(observer)
        compositeDisposable.add(observer)
    }

    override fun saveUnits(weightUnits: WeightUnit, heightUnits: HeightUnitOption) {
        val updateLocal = userCache.updateUnits(weightUnits, heightUnits)
        // onErrorComplete turns a failed remote update into completion, so a remote error never
        // stops the local update.
        val updateRemote = Completable.wrap(userService.setUnits2(weightUnits, heightUnits)).onErrorComplete()
        // andThen subscribes to the local update only after the remote call ends, whether it
        // succeeded or failed; only a local failure reaches the error path.
        compositeDisposable.add(
            updateRemote.andThen(updateLocal).subscribeOn(scheduler.io()).observeOn(scheduler.main())
                .doOnError(ErrorLogConsumer(eventLogger, 2)).subscribe(EventDispatcher(this), UnitsInteractorConsumer(this, 2))
        )
    }

    override fun unregister() {
        presenter = null
        // clear disposes pending work but leaves the composite usable for later calls.
        compositeDisposable.clear()
    }

    /**
     * Both must be assigned before loadUnits or saveUnits, or the access throws.
     */
    lateinit var userCache: UserRepository
    lateinit var userService: UserRemoteSource
}
