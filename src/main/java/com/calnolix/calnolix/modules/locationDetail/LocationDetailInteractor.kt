package com.calnolix.calnolix.modules.locationDetail

import app.di.BaseInteractor
import app.locationdetail.LocationDetailConsumer
import app.locationdetail.LocationDetailView
import app.locationdetail.LocationSearchView
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.search.EventDispatcher
import com.calnolix.calnolix.models.location.LocationModel
import java.util.concurrent.TimeUnit
import qt.p_2
import st.CompositeDisposable

/**
 * Address entry: searches addresses as the user types, loads the picked prediction's place and
 * saves the checked address as the primary delivery place.
 */
class LocationDetailInteractor(var presenter: LocationSearchView?) : BaseInteractor(), LocationDetailView {

    lateinit var locationService: LocationDataSource

    lateinit var locationCache: LocationRepository

    /** The running address search only; cleared when the search is dismissed. */
    private val searches = CompositeDisposable()

    /** The name is the picked prediction's place id. */
    override fun setSelectedLocationName(name: String) {
        val d = locationService.fetchPlaceDetails(name)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(LocationDetailConsumer(LocationDetailConsumer.LOCATION_LOADED, this),
                LocationDetailConsumer(LocationDetailConsumer.LOCATION_LOAD_ERROR, this))
        compositeDisposable.add(d)
    }

    override fun showLocation(location: LocationModel) {
        val d = locationCache.setPrimaryDeliveryLocation(location)
            .ignoreElement()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(EventDispatcher(this), LocationDetailConsumer(-1, this))
        compositeDisposable.add(d)
    }

    override fun dismissSearch() {
        searches.clear()
    }

    /** Blank text gives no predictions; others are looked up once typing pauses. */
    override fun observeSearchQuery(query: p_2<String>) {
        searches.clear()
        val d = query
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapSingle { text ->
                if (text.isBlank()) io.reactivex.rxjava3.core.Single.just(emptyList())
                else locationService.getAutocompleteResults(text)
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe(LocationDetailConsumer(LocationDetailConsumer.PREDICTIONS, this),
                LocationDetailConsumer(LocationDetailConsumer.PREDICTIONS_ERROR, this))
        searches.add(d)
        compositeDisposable.add(d)
    }

    override fun unregister() {
        presenter = null
        searches.clear()
        compositeDisposable.clear()
    }
}
