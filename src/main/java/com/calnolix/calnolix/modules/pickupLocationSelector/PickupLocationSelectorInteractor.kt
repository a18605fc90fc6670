/*
 * Loads a store's pickup locations with the primary one flagged and saves a newly chosen primary
 * location. showSelectedLocationId joins the device location, the cached primary location and the
 * fetched store locations, and sends results and errors to the consumer router. showLocationDetail
 * writes the choice and then notifies the presenter. The three lateinit sources must be assigned
 * before either call, and unregister ends all work and detaches the presenter.
 */
package com.calnolix.calnolix.modules.pickupLocationSelector

import app.search.DeferredActionRunnable
import app.pickuplocation.PickupLocationAction
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import app.addcard.ui.ErrorHandler
import functions.TripleCombiner
import app.api.ValueHolder
import app.di.BaseInteractor
import app.location3.LocationDataSource
import app.pickuplocation.PickupLocationInteractorConsumer
import app.pickuplocation.PickupLocationLoadListener
import app.pickuplocation.PickupLocationView
import reactive.EventStream
import app.renravo.RxUtils
import app.store2.CartRepository
import app.store2.StoreRepository

class PickupLocationSelectorInteractor(
    var presenter: PickupLocationLoadListener?,
) : BaseInteractor(), PickupLocationView {

    /**
     * Holds only the current location stream, so a repeated call cancels the previous one before
     * subscribing again.
     */
    val disposables = DisposableBag()

    lateinit var storeService: StoreRepository

    lateinit var storeCache: CartRepository

    lateinit var locationService: LocationDataSource

    override fun showSelectedLocationId(storeId: String) {
        disposables.clear()
        val userLocation = locationService.getCurrentLocation().toObservable()
        val primaryLocation = storeCache.observePrimaryPickupLocation(storeId)
        val storeLocations = storeService.fetchPickupLocations(storeId).toObservable()
        // combineLatest emits once all three sources have emitted, then again on each later
        // emission. isPrimary is true only where the id matches the cached primary: with primary B
        // and locations A, B, C only B is flagged, and an empty holder flags none. Results go to
        // consumer 0, and errors are logged and then go to consumer 1.
        val d = EventStream.combineLatest(
            userLocation,
            primaryLocation,
            storeLocations,
            TripleCombiner { userLoc: LocationModel, primaryLoc: ValueHolder<PickupLocationModel>, locationsLoc: List<PickupLocationModel> ->
                Pair(locationsLoc.map { it.copy(isPrimary = it.pickupLocationId == primaryLoc.value?.pickupLocationId) }, userLoc)
            }
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 1))
            .subscribe(PickupLocationInteractorConsumer(this, 0), PickupLocationInteractorConsumer(this, 1))
        disposables.add(d)
        compositeDisposable.add(d)
    }

    override fun showLocationDetail(location: PickupLocationModel, storeId: String) {
        val completable = storeCache.savePrimaryPickupLocation(location, storeId)
            .doOnComplete(DeferredActionRunnable(this, location))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
        val d = RxUtils.withErrorLogging(eventLogger, 2, completable)
            .subscribe({ presenter?.onLoadComplete() }, PickupLocationInteractorConsumer(this, 2))
        compositeDisposable.add(d)
    }

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
        disposables.clear()
    }
}
