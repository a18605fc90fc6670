/*
 * Models the two kinds of map marker item, a pickup location and the user's own position, each
 * carrying its MapMarker. The shared methods branch on the concrete subtype. They derive a stable
 * id and a LatLng straight from the wrapped model rather than from the marker.
 */
package app.pickup2

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.google.android.gms.maps.model.LatLng

sealed class SelectorItem(
    internal open val state: MapMarker
) {
    /**
     * Falls back to the subclass name when the model id is null, so two items of the same kind
     * without ids share an id.
     */
    fun getId() = when (this) {
        is PickupItem -> pickupLocation.pickupLocationId ?: this.javaClass.name
        is UserLocationItem -> location.locationId ?: this.javaClass.name
    }

    /**
     * A missing latitude or longitude becomes 0.0, which places the marker at that coordinate.
     */
    fun getLatLng() = when (this) {
        is PickupItem -> LatLng(pickupLocation.location?.latitude ?: 0.0, pickupLocation.location?.longitude ?: 0.0)
        is UserLocationItem -> LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
    }

    /**
     * Both subclasses override this to return their own constructor state.
     */
    open fun getState() = state

    data class PickupItem(
        internal override val state: MapMarker,
        val pickupLocation: PickupLocationModel
    ) : SelectorItem(state) {
        override fun getState(): MapMarker {
            return state
        }

        override fun toString(): String {
            return "PICKUP_LOCATION(state=$state, pickupLocation=$pickupLocation)"
        }
    }

    data class UserLocationItem(
        internal override val state: MapMarker,
        val location: LocationModel
    ) : SelectorItem(state) {
        override fun getState(): MapMarker {
            return state
        }

        override fun toString(): String {
            return "USER_LOCATION(state=$state, location=$location)"
        }
    }
}
