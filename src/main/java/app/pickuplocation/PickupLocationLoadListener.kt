/*
 * Callback contract for loading pickup locations: the results together with the map center, two
 * separate error paths, and a completion signal.
 */
package app.pickuplocation

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

interface PickupLocationLoadListener {
    fun onLocationsLoaded(pickupLocations: List<PickupLocationModel>?, centerLocation: LocationModel)
    fun onError(error: Throwable?)
    fun onLoadFailure(error: Throwable?)
    fun onLoadComplete()
}
