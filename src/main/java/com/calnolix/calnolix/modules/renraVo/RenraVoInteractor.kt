/*
 * Runs location and store work for the RenraVo presenter, on the io scheduler with results on the
 * main one. close() looks up the current location. returnLocation saves a primary pickup location
 * for a store and then runs a DeferredActionRunnable. Results and errors go to
 * RenraVoInteractorConsumer instances indexed 0 to 2, or to EventDispatcher. unregister drops the
 * presenter and disposes every pending subscription.
 */
package com.calnolix.calnolix.modules.renraVo

import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import app.di.BaseInteractor
import app.addcard.ui.ErrorHandler
import app.location3.LocationDataSource
import app.renravo.RenraVoCallbacks
import app.renravo.RenraVoInteractorConsumer
import app.renravo.RenraVoInteractorInput
import app.renravo.RxUtils
import app.search.DeferredActionRunnable
import app.search.EventDispatcher
import app.store2.CartRepository
import app.store2.StoreRepository

class RenraVoInteractor(
        var presenter: RenraVoCallbacks?
) : BaseInteractor(), RenraVoInteractorInput {

    /**
     * All three must be assigned before close or returnLocation runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationListener: StoreRepository
    lateinit var locationService: LocationDataSource
    lateinit var storeCache: CartRepository

    override fun close() {
        // The lookup subscribes on scheduler.io() and delivers on scheduler.main(). Errors are logged
        // first, then reach consumer 1, while success goes to consumer 0.
        compositeDisposable.add(locationService.getCurrentLocation()
            .toObservable()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 29))
            .subscribe(RenraVoInteractorConsumer(this, 0), RenraVoInteractorConsumer(this, 1))
        )
    }

    override fun returnLocation(location: PickupLocationModel, storeId: String) {
        // doOnComplete sits upstream of observeOn, so DeferredActionRunnable runs on the io thread
        // before EventDispatcher gets the completion on main. A failure goes to consumer 2 after
        // the error logging that withErrorLogging adds.
        compositeDisposable.add(RxUtils.withErrorLogging(eventLogger, 0, storeCache.savePrimaryPickupLocation(
            location = location,
            storeId = storeId
        ).doOnComplete(DeferredActionRunnable(this, location))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main()))
            .subscribe(EventDispatcher(this), RenraVoInteractorConsumer(this, 2)))
    }

    override fun unregister() {
        // Clearing disposes any pending lookup or save, so neither delivers to consumers
        // afterwards.
        presenter = null
        compositeDisposable.clear()
    }
}
