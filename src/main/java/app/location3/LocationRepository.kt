package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import qt.b_2
import qt.p_2
import qt.y_2

/** The user's saved delivery locations; one of them is the primary one. */
interface LocationRepository {
    fun fetchPrimaryLocation(): y_2<ValueHolder<LocationModel>>

    /** The primary location, again after every change of the saved locations. */
    fun observePrimaryPickupLocation(): p_2<ValueHolder<LocationModel>>

    fun fetchLocations(): y_2<List<LocationModel>>

    fun saveLocation(location: LocationModel): b_2

    /** Makes [location] the only primary location and gives it back once saved. */
    fun setPrimaryDeliveryLocation(location: LocationModel): y_2<LocationModel>

    fun deleteLocation(location: LocationModel): b_2
}
