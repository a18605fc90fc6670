/*
 * Routes Rx values from the store load into the interactor's view or analytics, one branch per
 * mode. Error modes cast the value to Throwable and call a matching view error callback, and
 * nothing happens when no view is attached.
 */
package app.store.callbacks

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.store.StoreInteractor
import com.calnolix.calnolix.modules.store.StoreInteractor.CombinedStore
import events.LocationSearchStore
import io.reactivex.rxjava3.functions.Consumer

class StoreInteractorConsumer(val interactor: StoreInteractor, val mode:Int) : Consumer<Any?> {
    override fun accept(a: Any?) {
        when(mode){
            0 -> interactor.view?.onStoreLoadError(a as Throwable)
            // The as? cast skips tracking when the event logger is not an AnalyticsTracker.
            1 -> (interactor.eventLogger as? app.actions.AnalyticsTracker)?.loadVendor((a as CombinedStore).store)
            2 -> run {
                // The location is published to the shared selected-locations subject, wrapped even
                // when null, before analytics are updated.
                val location = a as LocationModel?

                LocationSearchStore.selectedLocations.onNext(
                        if (location == null) ValueHolder<LocationModel>(null) else ValueHolder(location)
                )

                (interactor.eventLogger as? app.actions.AnalyticsTracker)?.setDeliveryLocation(location!!)
            }
            // Passes the cart unwrapped from its ValueHolder, so it may be null.
            3 -> (interactor.eventLogger as? app.actions.AnalyticsTracker)?.setCartProperties((a as ValueHolder<ShoppingCartModel>).value)
            4 -> interactor.view?.onNutritionLoadError(a as Throwable)
            5 -> interactor.view?.onCartLoadError(a as Throwable)
            6 -> interactor.view?.onLocationLoadError(a as Throwable)
            else -> interactor.view?.onUpdateError(a as Throwable)
        }
    }
}
