/*
 * Callbacks for location search: autocomplete predictions, a loaded location, the end of loading,
 * and failures to get predictions, load a location or save.
 */
package app.locationdetail

import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction

interface LocationSearchView {
    fun showPredictions(predictions: List<AutocompletePrediction>)

    fun showLocationLoaded(location: LocationModel)

    fun showLocationLoadError(error: Throwable)

    fun hideLoading()

    fun showSaveError(error: Throwable)

    fun showPredictionsError(error: Throwable)
}
