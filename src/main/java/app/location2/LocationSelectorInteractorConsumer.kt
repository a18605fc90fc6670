/*
 * Receives stream values for the location selector interactor and forwards them to its presenter.
 * The constructor's mode chooses the expected value type and the callback. Mode 0 takes a pair of
 * a location list and an optional error. Modes 1 and 2 take a Throwable, 3 takes a LocationModel,
 * and any other number takes a fetch error. When the presenter is null, the value is dropped.
 */
package app.location2

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer shared by the location selector interactor; [mode] picks which
 * presenter callback receives the value.
 */
class LocationSelectorInteractorConsumer(
    private val interactor: LocationSelectorInteractor,
    private val mode: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any) {
        when(mode) {
            0 -> {
                (data as Pair<*, *>).apply {
                    // Locations are shown before any error, so a list still appears alongside the
                    // error that came with it.
                    interactor.presenter?.showLocations(first as List<LocationModel>)

                    val error = second as Throwable?
                    if (error != null) {
                        interactor.presenter?.showError(error)
                    }
                }
            }
            1 -> {
                (data as Throwable).apply {
                    interactor.presenter?.showError(this)
                }
            }
            2 -> {
                (data as Throwable).apply {
                    interactor.presenter?.showSaveError(this)
                }
            }
            3 -> {
                (data as LocationModel).apply {
                    interactor.presenter?.onLoadingFinished()
                }
            }
            else -> {
                (data as Throwable).apply {
                    interactor.presenter?.showFetchError(this)
                }
            }
        }
    }
}
