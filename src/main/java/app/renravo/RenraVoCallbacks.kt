package app.renravo

import com.calnolix.calnolix.models.location.LocationModel

/**
 * Interactor results for the presenter; RenraVoInteractorConsumer dispatches them.
 */
interface RenraVoCallbacks {
    fun onSaveError(throwable: Throwable)
    fun onLoadError(throwable: Throwable)
    fun onSaveSucceeded()
    fun onLocationLoaded(locationModel: LocationModel)
}
