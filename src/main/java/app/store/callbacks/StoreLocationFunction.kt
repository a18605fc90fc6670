/*
 * Supplies the flatMap steps of the store loading chain, chosen by mode. Mode 0 watches the
 * primary pickup location, mode 1 turns a location into a store fetch paired with it, and any
 * other mode re-raises the error.
 */
package app.store.callbacks

import app.ixsavio.IxsaVioWeightMapper
import app.ixsavio.ResultMapper
import app.realm.store.RealmStoreError
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.store.StoreInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StoreLocationFunction (val interactor: StoreInteractor, val mode:Int) : Function<Any?, Observable<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(a:Any?): Observable<Any?> {
        return when(mode){
            0 -> {
                val currentLocation = interactor.productCache.getCurrentLocation().toObservable()
                // The input is ignored; each pickup location goes through the weight mapper with
                // the current location, and the location consumer runs after each emission.
                interactor.locationCache.observePrimaryPickupLocation()
                        .flatMap(
                                IxsaVioWeightMapper(
                                        currentLocation,1) as Function<Any, Observable<Any>>
                        )
                        .doAfterNext(
                                StoreInteractorConsumer(interactor,2)
                        )
            }
            1 -> {
                val location = a as LocationModel
                // Runs on the io scheduler; the mapped result must be a ValueHolder, which is
                // paired as (location, value).
                interactor.storeService.fetchStoreByLocation(location)
                        .map<Any?>(ResultMapper.storeResultMapper)
                        .subscribeOn(interactor.scheduler.io())
                        .toObservable()
                        .map(LocationPairMapper(location,0))
            }
            else -> {
                val error = a as Throwable
                // A logged-out error clears the auth session before it is passed on
                if(error is RealmStoreError && error == RealmStoreError.LoggedOutError) {
                    // andThen emits the error only after clearSession completes; if clearing
                    // fails, that failure is emitted in its place.
                    interactor.cartService.clearSession().andThen(Observable.error<Any>(error))
                } else {
                    Observable.error<Any>(error)
                }
            }
        } as Observable<Any?>
    }
}
