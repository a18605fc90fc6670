/*
 * Runs the screen's data work on RxJava. Each operation subscribes on the io scheduler, delivers
 * results on main, logs errors through ErrorHandler and adds its subscription to
 * compositeDisposable. Results return through VelviLioInteractorConsumer callbacks or the
 * presenter. The lateinit repositories must be assigned before any method runs, or Kotlin throws
 * UninitializedPropertyAccessException. unregister ends the session by dropping the presenter and
 * disposing pending work.
 */
package com.calnolix.calnolix.modules.velviLio

import app.di.BaseInteractor
import app.addcard.ui.ErrorHandler
import app.velvilio.VelviLioInteractorConsumer
import app.velvilio.VelviLioListener
import app.velvilio.VelviLioView
import app.location3.LocationRepository
import app.location3.LocationDataSource
import app.store2.StoreRepository
import app.ixsavio.IxsaVioWeightMapper
import app.store.callbacks.LocationPairMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel
import data.nutrition.NutritionProtocolCache
import io.reactivex.rxjava3.kotlin.Observables
import java.util.Date

class VelviLioInteractor(var presenter: VelviLioListener?) : BaseInteractor(), VelviLioView {

    // Data
    lateinit var locationCache: LocationRepository
    lateinit var locationService: LocationDataSource
    lateinit var storeService: StoreRepository
    lateinit var nutritionProtocolCache: NutritionProtocolCache

    /**
     * Clears the store's cart, then asks the presenter to retry on success.
     */
    override fun showStoreOption(store: VelviLioOptionModel) {
        storeService.clearStoreCart(store.storeId ?: "")
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 0))
            .subscribe({ presenter?.onRetry() }, VelviLioInteractorConsumer(this, 5))
            .also { compositeDisposable.add(it) }
    }

    /**
     * Saves the location as the primary delivery location and routes the success and error results
     * to separate consumers.
     */
    override fun showLocation(location: LocationModel) {
        locationCache.setPrimaryDeliveryLocation(location)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 29))
            .subscribe(VelviLioInteractorConsumer(this, 3), VelviLioInteractorConsumer(this, 4))
            .also { compositeDisposable.add(it) }
    }

    override fun showEmptyState() {
        // Taken once per call, so the goal target stays fixed to this date even if the stream
        // outlives midnight.
        val date = Date()
        val goals = nutritionProtocolCache.observeTargetForDate(date).toObservable()

        val location = locationService.getCurrentLocation().toObservable()
        // Each primary pickup location is mapped through IxsaVioWeightMapper together with the
        // current-location stream. The cast is unchecked. doAfterNext runs its consumer after each
        // item has passed downstream.
        val update = locationCache.observePrimaryPickupLocation()
            .flatMap(IxsaVioWeightMapper(location, 2) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<Any>>)
            .doAfterNext(VelviLioInteractorConsumer(this, 2))

        // Fetches the list for every location and pairs each result with its location. Because
        // flatMapSingle does not wait for earlier fetches, results can arrive out of order.
        val velviLioLocationSingle = update.flatMapSingle { storeService.fetchVelviLio(it as LocationModel).map(LocationPairMapper(it, 1)) }

        // Emits only after both sources have emitted, then again on every new value from either,
        // using the latest value of the other. For example, locations A then B with one goal G
        // give (A,G) and then (B,G).
        Observables.combineLatest(velviLioLocationSingle, goals)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 28))
            .subscribe(VelviLioInteractorConsumer(this, 0), VelviLioInteractorConsumer(this, 1))
            .also { compositeDisposable.add(it) }
    }

    override fun unregister() {
        presenter = null
        // clear() disposes current subscriptions but keeps the composite usable, so the interactor
        // can register again later.
        compositeDisposable.clear()
    }
}
