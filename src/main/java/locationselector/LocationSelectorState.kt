/*
 * Enumerates the location selector's states and events as a closed hierarchy, so a when over it
 * can be exhaustive. Singleton objects carry no data; the classes carry a config, a location list,
 * a chosen location or a clicked row.
 */
package locationselector

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel

sealed class LocationSelectorState {
    class ConfigState(val config: LocationSelectorStateModel.Config) : LocationSelectorState()

    class LocationsLoaded(val locations: List<LocationModel>) : LocationSelectorState()

    object Loading : LocationSelectorState()

    object Empty : LocationSelectorState()

    object Failed : LocationSelectorState()

    class LocationChosen(val location: LocationModel) : LocationSelectorState()

    object Dismissed : LocationSelectorState()

    class RowClicked(val item: ListRow) : LocationSelectorState()
}
