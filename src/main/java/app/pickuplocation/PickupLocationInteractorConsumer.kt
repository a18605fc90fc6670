/*
 * Adapts an RxJava Consumer to the interactor's presenter, so one class can serve as the success
 * callback and as both error callbacks, picked by callbackKind when it is constructed.
 */
package app.pickuplocation

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards interactor results to its presenter: 0 = locations loaded,
 * 1 = loading failed, anything else = saving failed.
 */
class PickupLocationInteractorConsumer(
    private val interactor: PickupLocationSelectorInteractor,
    private val callbackKind: Int
) : Consumer<Any> {

    override fun accept(input: Any?) {
        when (callbackKind) {
            0 -> {
                // Only the Pair itself is checked by this cast, not its element types, so for kind
                // 0 the input must be the location list paired with the user location.
                val pair = input as Pair<List<PickupLocationModel>, LocationModel>
                // The presenter is read again on every call and skipped when null, so results that
                // arrive after it is cleared are dropped.
                val listener = interactor.presenter
                if (listener != null) {
                    listener.onLocationsLoaded(pair.first, pair.second)
                }
            }
            1 -> {
                val error = input as Throwable
                val listener = interactor.presenter
                if (listener != null) {
                    listener.onLoadFailure(error)
                }
            }
            else -> {
                val error = input as Throwable
                val listener = interactor.presenter
                if (listener != null) {
                    listener.onError(error)
                }
            }
        }
    }
}
