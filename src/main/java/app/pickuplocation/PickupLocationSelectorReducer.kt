/*
 * Each SelectorState updates the mutable fields of PickupLocationSelectorState, and
 * PickupLocationPageBuilder then rebuilds the pages and map markers from those fields. Once a user
 * location is known, both outputs are rebuilt after every action, so changes to selection and
 * saving show at once.
 */
package app.pickuplocation

import app.mvp.ComponentModels
import app.pickup2.Pager
import app.pickup2.PickupLocationPageBuilder
import app.pickup2.PickupState
import app.pickup2.SelectorItem
import app.pickup2.SelectorState
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/** The pickup selector: one page and one marker per place, the chosen one focused, a place being saved shown as loading. */
internal fun ScreenReducers.reducePickupLocations(state: PickupLocationSelectorState, action: SelectorState) {
    when (action) {
        SelectorState.Loading -> {
            state.header.value = ComponentModels.TitledButtonPair(
                leadingButton = ComponentModels.ButtonModel(context.getString(R.string.common_done)),
                trailingButton = ComponentModels.ButtonModel(icon = R.drawable.common_arrow_back)
            )
            state.isLoading.value = true
        }
        is SelectorState.Loaded -> {
            state.pickupLocations = action.pickupLocations
            state.userLocation = action.userLocation
            state.isLoading.value = false
        }
        SelectorState.Empty -> {
            state.pickupLocations = emptyList()
            state.isLoading.value = false
        }
        // Idle and Refreshing clear every saving mark, so any loading button returns to standard.
        SelectorState.Idle, SelectorState.Refreshing -> state.saving.clear()
        is SelectorState.MarkerFocused -> (action.item as? PickupState.PICKUP_LOCATION)?.pickupLocation?.let {
            state.selected = it
            // Focusing a place that is not yet primary marks its id as saving, which buildPage
            // shows as a loading button. A primary place is only selected.
            if (it.isPrimary != true) it.pickupLocationId?.let { id -> state.saving[id] = true }
        }
        is SelectorState.MarkerSelected -> state.selected = (action.item as? PickupState.PICKUP_LOCATION)?.pickupLocation
        is SelectorState.PickupSelected -> (action.item as? SelectorItem.PickupItem)?.let { state.selected = it.pickupLocation }
    }
    val user = state.userLocation
    // Nothing is built until a Loaded action supplies the user location. The one exception is
    // Empty, which publishes an empty pager at index 0.
    if (user == null) {
        if (action == SelectorState.Empty) state.pages.value = Pager(emptyList(), 0)
        return
    }
    val mapper = PickupLocationPageBuilder(context)
    state.pages.value = mapper.buildPage(state.pickupLocations, user, state.selected, state.saving)
    state.items.value = mapper.buildItems(state.pickupLocations, state.selected, user)
}
