/*
 * Lists the states a pickup selector can be in. They cover loading, having loaded locations with
 * the user's position, being empty, idle, refreshing, and focusing or selecting a pickup row or
 * map item.
 */
package app.pickup2

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

internal sealed class SelectorState {
    object Loading : SelectorState()
    class Loaded(
        val pickupLocations: List<PickupLocationModel>,
        val userLocation: LocationModel
    ) : SelectorState()
    object Empty : SelectorState()
    object Idle : SelectorState()
    /**
     * Focused and selected marker states carry a PickupState.
     */
    class MarkerFocused(val item: PickupState) : SelectorState()
    object Refreshing : SelectorState()
    /**
     * This state carries a SelectorItem instead of a PickupState.
     */
    class PickupSelected(val item: SelectorItem) : SelectorState()
    class MarkerSelected(val item: PickupState) : SelectorState()
}
