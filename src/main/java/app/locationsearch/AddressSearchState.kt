/*
 * Lists the states and events of the address search screen as one closed set. Cases that carry no
 * data are singleton objects. The other cases carry the predictions, the error, the chosen
 * location, a row, a saved location or the query text.
 */
package app.locationsearch

import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction

sealed class AddressSearchState {

    object Empty : AddressSearchState()
    class Results(val results: List<AutocompletePrediction>) : AddressSearchState()
    class Failure(val error: Throwable) : AddressSearchState()
    class LocationSelected(val location: LocationModel) : AddressSearchState()
    object Searching : AddressSearchState()
    object Dismissed : AddressSearchState()
    object Cleared : AddressSearchState()
    class ItemSelected(val item: SearchRow) : AddressSearchState()
    class ItemChanged(val item: SavedLocation) : AddressSearchState()
    /**
     * The id can be null, while the updated row is always given.
     */
    class TextItemUpdated(val id: String?, val item: SearchRow) : AddressSearchState()
    class QueryChanged(val query: String?) : AddressSearchState()
    object Loading : AddressSearchState()
    object Retry : AddressSearchState()
}
