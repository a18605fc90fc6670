/*
 * Callbacks that a location loader reports to: loading finished, a location added, the loaded
 * list, and three kinds of error.
 */
package app.location2

import com.calnolix.calnolix.models.location.LocationModel

interface LocationResultListener {

    fun onLoadingFinished()
    fun onLocationAdded(location: LocationModel)
    fun showError(error: Throwable)
    fun showFetchError(error: Throwable)
    fun showSaveError(error: Throwable)
    fun showLocations(locations: List<LocationModel>)
}
