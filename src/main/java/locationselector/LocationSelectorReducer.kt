/*
 * Applies a location-selector action to its state, then rebuilds the header and rows from the
 * resulting addresses, loading flag and config.
 */
package locationselector

import app.reducer.ScreenReducers
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel

/** The delivery address picker: the saved addresses, the chosen one marked primary, and the header. */
fun ScreenReducers.reduceLocationSelector(state: LocationSelectorStateModel, action: LocationSelectorState) {
    when (action) {
        is LocationSelectorState.ConfigState -> state.config.value = action.config
        is LocationSelectorState.LocationsLoaded -> {
            state.locations.value = action.locations
            state.isLoading.value = false
        }
        LocationSelectorState.Loading, LocationSelectorState.Dismissed -> state.isLoading.value = true
        LocationSelectorState.Empty, LocationSelectorState.Failed -> state.isLoading.value = false
        is LocationSelectorState.LocationChosen -> {
            // Moves the chosen address to the front: entries with its id are removed, and entries
            // with no id are kept.
            val others = state.locations.value.orEmpty().filter { it.locationId == null || it.locationId != action.location.locationId }
            state.locations.value = markPrimary(listOf(action.location) + others, action.location)
        }
        is LocationSelectorState.RowClicked -> {
            // A click on any other row type returns before the rebuild below, leaving the header
            // and rows unchanged.
            val row = action.item as? ListRow.LocationItem ?: return
            state.locations.value = markPrimary(state.locations.value.orEmpty(), row.model)
        }
    }
    val builder = LocationRowsBuilder(context)
    val locations = state.locations.value.orEmpty()
    // Until a ConfigState arrives, the header is built with the STANDARD config.
    val config = state.config.value ?: LocationSelectorStateModel.Config.STANDARD
    state.header.value = builder.buildHeader(state.isLoading.value == true, config, locations)
    state.sections.value = builder.buildRows(locations)
}

/**
 * Returns copies: an entry is primary if it is the chosen object or shares its non-null id, and
 * every other entry is set not primary.
 */
private fun markPrimary(locations: List<LocationModel>, chosen: LocationModel) =
    locations.map { it.copy(isPrimary = it === chosen || (it.locationId != null && it.locationId == chosen.locationId)) }
