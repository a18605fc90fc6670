package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import io.reactivex.rxjava3.core.Single

/**
 * Where the user is: the device's position, the approximate position of its network address, and
 * address search.
 */
interface LocationDataSource {
    /** The device's last known position; fails when there is none. */
    fun getCurrentLocation(): Single<LocationModel>

    /** The device's last known position, empty when there is none. */
    fun fetchCurrentLocation(): Single<ValueHolder<LocationModel>>

    /** The approximate position of the device's network address. */
    fun getLocationFromIp(): Single<ValueHolder<LocationModel>>

    /** Address predictions for a search text. */
    fun getAutocompleteResults(query: String): Single<List<AutocompletePrediction>>
    fun autocompletePlaces(query: String): Single<List<AutocompletePrediction>>

    /** The full place behind a prediction. */
    fun fetchPlaceDetails(placeId: String): Single<LocationModel>
}
