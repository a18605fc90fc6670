package com.calnolix.calnolix.modules.locationSelector

import android.app.Activity
import app.api.ValueHolder
import app.di.BaseInteractor
import app.location2.LocationResultListener
import app.location2.LocationSelectorInteractorConsumer
import app.location2.LocationSelectorListener
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.search.DeferredActionRunnable
import com.calnolix.calnolix.models.location.LocationModel

/**
 * Loads the places the user can pick from (the device's position and the saved primary place),
 * saves a picked place and makes a confirmed one the primary delivery place.
 */
class LocationSelectorInteractor(var presenter: LocationResultListener?) : BaseInteractor(), LocationSelectorListener {

    lateinit var locationCache: LocationRepository

    lateinit var locationService: LocationDataSource

    var activity: Activity? = null

    /** Binding a screen (re)loads the list; a failing device position still shows the saved place. */
    override fun bindActivity(activity: Activity) {
        this.activity = activity
        val current = locationService.fetchCurrentLocation().onErrorReturn { ValueHolder(null) }
        val d = qt.y_2.wrap(current.zipWith(locationCache.fetchPrimaryLocation()) { a, b ->
            Pair(listOfNotNull(a.value, b.value).distinctBy { it.locationId }, null as Throwable?)
        })
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(LocationSelectorInteractorConsumer(this, 0), LocationSelectorInteractorConsumer(this, 1))
        compositeDisposable.add(d)
    }

    override fun onLocationSelected(location: LocationModel) {
        val d = locationCache.saveLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe({ DeferredActionRunnable(this, it).run() }, LocationSelectorInteractorConsumer(this, 2))
        compositeDisposable.add(d)
    }

    override fun onLocationConfirmed(location: LocationModel) {
        val d = locationCache.setPrimaryDeliveryLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(LocationSelectorInteractorConsumer(this, 3), LocationSelectorInteractorConsumer(this, 2))
        compositeDisposable.add(d)
    }

    override fun unregister() {
        presenter = null
        activity = null
        compositeDisposable.clear()
    }
}
