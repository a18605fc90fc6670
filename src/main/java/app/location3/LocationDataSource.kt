package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import qt.y_2

/** The device's location and address search. */
interface LocationDataSource {
    /** The device location; fails with a LocationError when it can't be read. */
    fun getCurrentLocation(): y_2<LocationModel>

    /** The device location, empty when it can't be read. */
    fun fetchCurrentLocation(): y_2<ValueHolder<LocationModel>>

    /** A coarse location from the network provider, empty when there is none. */
    fun getLocationFromIp(): y_2<ValueHolder<LocationModel>>

    fun autocompletePlaces(query: String): y_2<List<AutocompletePrediction>>

    fun getAutocompleteResults(query: String): y_2<List<AutocompletePrediction>>

    fun fetchPlaceDetails(placeId: String): y_2<LocationModel>
}
