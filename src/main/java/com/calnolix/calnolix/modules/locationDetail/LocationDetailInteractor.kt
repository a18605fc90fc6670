/*
 * Runs the location detail screen's place searches, place detail loads and saves on the io
 * scheduler and delivers the results on main to LocationDetailConsumer callbacks. Every
 * subscription goes into compositeDisposable, so unregister cancels all of them at once, while
 * dismissSearch cancels only the live search.
 */
package com.calnolix.calnolix.modules.locationDetail

import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.locationdetail.LocationDetailConsumer
import app.locationdetail.LocationDetailView
import app.locationdetail.LocationSearchView
import app.search.EventDispatcher
import com.calnolix.calnolix.models.location.LocationModel
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

/**
 * Place search and saving for the location detail screen. Results go to the presenter through
 * LocationDetailConsumer; the presenter is nullable because unregister clears it.
 */
class LocationDetailInteractor(var presenter: LocationSearchView?) : BaseInteractor(), LocationDetailView {

    lateinit var locationService: LocationDataSource
    lateinit var locationCache: LocationRepository

    /**
     * Holds only the current query subscription, so a new search replaces the old one.
     */
    private var search: Disposable? = null

    override fun observeSearchQuery(query: Observable<String>) {
        // Removing the subscription from a CompositeDisposable also disposes it, so an earlier
        // query stream stops before the new one starts.
        dismissSearch()
        // For example, typing "ab" and then "abc" within 300 ms searches only "abc".
        // switchMapSingle drops a slower earlier lookup when newer text arrives. A failed lookup
        // is logged, reported and replaced with an empty list, so the query stream keeps running.
        search = query
            .debounce(300, TimeUnit.MILLISECONDS, scheduler.io())
            .filter { it.isNotBlank() }
            .switchMapSingle { text ->
                locationService.autocompletePlaces(text)
                    .doOnError(ErrorHandler(eventLogger, 0))
                    .doOnError(LocationDetailConsumer(LocationDetailConsumer.PREDICTIONS_ERROR, this))
                    .onErrorReturnItem(emptyList())
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(LocationDetailConsumer(LocationDetailConsumer.PREDICTIONS, this),
                LocationDetailConsumer(LocationDetailConsumer.PREDICTIONS_ERROR, this))
            .also { compositeDisposable.add(it) }
    }

    override fun dismissSearch() {
        search?.let { compositeDisposable.remove(it) }
        search = null
    }

    /** Loads the chosen place's details; the name handed in is its place id. */
    override fun setSelectedLocationName(name: String) {
        // Not stored in search, so dismissSearch leaves a detail load running; only unregister
        // cancels it.
        locationService.fetchPlaceDetails(name)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe(LocationDetailConsumer(LocationDetailConsumer.LOCATION_LOADED, this),
                LocationDetailConsumer(LocationDetailConsumer.LOCATION_LOAD_ERROR, this))
            .also { compositeDisposable.add(it) }
    }

    /** Saves the location as the primary delivery location, then lets the presenter leave. */
    override fun showLocation(location: LocationModel) {
        // A save failure is logged and then handed to LocationDetailConsumer with kind -1 instead
        // of running the success step.
        locationCache.setPrimaryDeliveryLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe({ EventDispatcher(this).run() }, LocationDetailConsumer(-1, this))
            .also { compositeDisposable.add(it) }
    }

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }
}
