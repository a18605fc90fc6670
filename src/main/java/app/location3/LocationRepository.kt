package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import qt.b_2
import qt.p_2
import qt.y_2

/**
 * The user's saved places: the primary delivery location and the primary pickup location.
 */
interface LocationRepository {
    fun fetchPrimaryLocation(): y_2<ValueHolder<LocationModel>>
    fun saveLocation(location: LocationModel): y_2<LocationModel>
    fun fetchLocations(): y_2<List<LocationModel>>
    fun deleteLocation(location: LocationModel): b_2
    fun setPrimaryDeliveryLocation(location: LocationModel): y_2<LocationModel>
    fun observePrimaryPickupLocation(): p_2<ValueHolder<LocationModel>>
}
