package com.calnolix.calnolix.modules.locationSelector

import android.app.Activity
import app.di.BaseInteractor
import app.location2.LocationResultListener
import app.location2.LocationSelectorInteractorConsumer
import app.location2.LocationSelectorListener
import app.location2.SelectorResultMapper
import app.location3.LocationDataSource
import app.location3.LocationRepository
import com.calnolix.calnolix.models.location.LocationModel
import app.search.resultAs
import io.reactivex.rxjava3.core.Single

/**
 * Loads the saved delivery addresses and the device's current place, saves the chosen address as
 * the primary one, and deletes an address.
 */
class LocationSelectorInteractor(var presenter: LocationResultListener?) : BaseInteractor(), LocationSelectorListener {
    lateinit var locationCache: LocationRepository
    lateinit var locationService: LocationDataSource

    private var locations: List<LocationModel> = emptyList()

    /**
     * A failed current-place lookup still shows the saved addresses. Location not allowed is then
     * reported, so that it is asked for; other lookup errors are dropped.
     */
    override fun bindActivity(activity: Activity?) {
        val current = locationService.getCurrentLocation()
            .map { Pair<LocationModel?, Throwable?>(it, null) }
            .onErrorResumeNext(SelectorResultMapper.errorToResult.resultAs())
        compositeDisposable.add(
            Single.zip(locationCache.fetchLocations(), current) { saved, place ->
                Pair(saved + listOfNotNull(place.first), place.second)
            }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnSuccess { locations = it.first }
                .subscribe(LocationSelectorInteractorConsumer(this, 0), LocationSelectorInteractorConsumer(this, 4))
        )
    }

    override fun onLocationConfirmed(location: LocationModel) {
        compositeDisposable.add(
            locationCache.setPrimaryDeliveryLocation(location)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(LocationSelectorInteractorConsumer(this, 3), LocationSelectorInteractorConsumer(this, 2))
        )
    }

    /** Deletes the saved address, then shows the list without it. */
    override fun onLocationSelected(location: LocationModel) {
        compositeDisposable.add(
            locationCache.deleteLocation(location)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe({
                    locations = locations.filter { it !== location }
                    presenter?.showLocations(locations)
                }, LocationSelectorInteractorConsumer(this, 2))
        )
    }

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }
}
