/*
 * Rx consumer that routes results from the VelviLio interactor's streams to its presenter or event
 * logger, with the index choosing both the cast and the callback. Index 0 unpacks a store load
 * result, index 2 logs a delivery location, and index 3 reports a chosen location. Indices 1 and
 * 4, and any other index, pass a Throwable to the nutrition, location and store error callbacks.
 */
package app.velvilio

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor
import io.reactivex.rxjava3.functions.Consumer

class VelviLioInteractorConsumer(val interactor: VelviLioInteractor, val index: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when(index) {
            0 -> {
                val result = value as Pair<*, *>
                // Expected shape is ((store, location), holder). For example, Pair(Pair(store,
                // loc), ValueHolder(null)) passes a null nutrition target.
                interactor.presenter?.onStoreLoaded(
                    store = (result.first as (Pair<*, *>)).first as VelviLioModel,
                    location = (result.first as (Pair<*, *>)).second as LocationModel,
                    nutritionTarget = (result.second as ValueHolder<NutritionTargetModel?>).value,
                )
            }
            1 -> interactor.presenter?.onNutritionError(value as Throwable)
            // Skipped silently when the logger is not an AnalyticsTracker; the value is cast only
            // when it is.
            2 -> {
                (interactor.eventLogger as? app.actions.AnalyticsTracker)?.setDeliveryLocation(value as LocationModel)
            }
            3 -> interactor.presenter?.onLocationChosen(value as LocationModel)
            4 -> interactor.presenter?.onLocationError(value as Throwable)
            else -> interactor.presenter?.onStoreError(value as Throwable)
        }
    }

}
