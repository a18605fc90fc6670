package com.calnolix.calnolix.modules.locationSelector

import android.app.Activity
import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import app.location2.LocationResultListener
import app.location2.LocationSelectorInteractorConsumer
import app.location2.LocationSelectorListener
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.search.DeferredActionRunnable
import com.calnolix.calnolix.models.location.LocationModel

/**
 * Loads, saves and confirms delivery locations for the location selector. Results reach the
 * presenter through LocationSelectorInteractorConsumer; unregister clears the presenter.
 */
class LocationSelectorInteractor(var presenter: LocationResultListener?) : BaseInteractor(), LocationSelectorListener {

    lateinit var locationCache: LocationRepository
    lateinit var locationService: LocationDataSource

    /** Loads the saved primary location and shows it as the list. */
    override fun bindActivity(activity: Activity?) {
        locationCache.fetchPrimaryLocation()
            .map { Pair(listOfNotNull(it.value), null as Throwable?) }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe(LocationSelectorInteractorConsumer(this, 0), LocationSelectorInteractorConsumer(this, 4))
            .also { compositeDisposable.add(it) }
    }

    override fun onLocationSelected(location: LocationModel) {
        locationCache.saveLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe({ DeferredActionRunnable(this, it).run() }, LocationSelectorInteractorConsumer(this, 2))
            .also { compositeDisposable.add(it) }
    }

    override fun onLocationConfirmed(location: LocationModel) {
        locationCache.setPrimaryDeliveryLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe(LocationSelectorInteractorConsumer(this, 3), LocationSelectorInteractorConsumer(this, 1))
            .also { compositeDisposable.add(it) }
    }

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }
}
