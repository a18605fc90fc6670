package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import qt.y_2

/**
 * Where the user is: the device's position, the approximate position of its network address, and
 * address search.
 */
interface LocationDataSource {
    /** The device's last known position; fails when there is none. */
    fun getCurrentLocation(): y_2<LocationModel>

    /** The device's last known position, empty when there is none. */
    fun fetchCurrentLocation(): y_2<ValueHolder<LocationModel>>

    /** The approximate position of the device's network address. */
    fun getLocationFromIp(): y_2<ValueHolder<LocationModel>>

    /** Address predictions for a search text. */
    fun getAutocompleteResults(query: String): y_2<List<AutocompletePrediction>>
    fun autocompletePlaces(query: String): y_2<List<AutocompletePrediction>>

    /** The full place behind a prediction. */
    fun fetchPlaceDetails(placeId: String): y_2<LocationModel>
}
