/*
 * Routes RxJava results for the location detail screen to the interactor's presenter. The type
 * code fixed at construction picks the presenter method and the cast applied to the emitted item.
 */
package app.locationdetail

import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.calnolix.calnolix.models.location.LocationModel
import io.reactivex.rxjava3.functions.Consumer

class LocationDetailConsumer(private val type: Int, private val interactor: LocationDetailInteractor) : Consumer<Any> {

    /**
     * A null presenter drops the item. Any type outside 0–3, such as 4, reports the item as a save
     * error. An item of the wrong class throws ClassCastException.
     */
    override fun accept(item: Any?) {
        when (type) {
            PREDICTIONS -> interactor.presenter?.showPredictions(item as List<AutocompletePrediction>)
            PREDICTIONS_ERROR -> interactor.presenter?.showPredictionsError(item as Throwable)
            LOCATION_LOADED -> interactor.presenter?.showLocationLoaded(item as LocationModel)
            LOCATION_LOAD_ERROR -> interactor.presenter?.showLocationLoadError(item as Throwable)
            else -> interactor.presenter?.showSaveError(item as Throwable)
        }
    }

    companion object {
        const val PREDICTIONS = 0
        const val PREDICTIONS_ERROR = 1
        const val LOCATION_LOADED = 2
        const val LOCATION_LOAD_ERROR = 3
    }
}
