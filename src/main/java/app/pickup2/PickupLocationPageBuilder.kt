/*
 * Turns pickup locations and the user's position into display models: pager rows with attributes
 * and a button state, and map markers. Both builders pick one location to focus. An explicit
 * selection wins first, then the first location flagged primary, then the location nearest the
 * user. Distances are in miles. Any location with no coordinates is ranked as 1000000 miles away
 * and is left out of the output. Neither builder keeps state between calls, so they can run in any
 * order.
 */
package app.pickup2

import android.content.Context
import app.geo.DistanceCalculator
import app.mvp.ComponentModels
import app.ui.theme.ThemeColor
import app.util.ListUtils
import app.util.ValidationUtils
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import units.DistanceUnit

/**
 * Needs a Context only to resolve string resources for card and button text.
 */
class PickupLocationPageBuilder(private val context: Context) {

    // Locations without coordinates are treated as very far away, so they sort last.
    class DistanceComparator(private val userLocation: LocationModel) : Comparator<PickupLocationModel> {
        override fun compare(
            o1: PickupLocationModel,
            o2: PickupLocationModel
        ): Int {
            // Measures each side's distance from the user in miles, then orders them ascending.
            // For example, A at 2.3 miles and B with no location (1000000.0) gives a negative
            // result, so A sorts first.
            val d1 = o1.location?.let { loc -> DistanceCalculator.distanceBetween(userLocation, loc, DistanceUnit.Miles) } ?: 1000000.0
            val d2 = o2.location?.let { loc -> DistanceCalculator.distanceBetween(userLocation, loc, DistanceUnit.Miles) } ?: 1000000.0
            return d1.compareTo(d2)
        }
    }

    fun buildPage(pickupLocations: List<PickupLocationModel>, userLocation: LocationModel, selectedLocation: PickupLocationModel?, pickupLocationIsSavingMap: Map<String, Boolean>): Pager {
        // Nearest-first order decides both the row order and the starting pager index below.
        val sortedLocations = pickupLocations.sortedWith(DistanceComparator(userLocation))
        // Uses the unsorted list with the same distance fallback. It is null only when the list is
        // empty. On ties, the earlier element in the input is kept.
        val closestLocation = pickupLocations.minByOrNull { it.location?.let { loc -> DistanceCalculator.distanceBetween(userLocation, loc, DistanceUnit.Miles) } ?: 1000000.0 }
        val primaryLocation = pickupLocations.firstOrNull { it.isPrimary == true }

        // Despite its name this holds a whole model. For example, with no selection, primary B and
        // closest A, B is focused.
        val focusedLocationId = selectedLocation ?: primaryLocation ?: closestLocation
        // Used only to find the starting pager index. It is null when nothing is selected.
        val selectedLocationId = selectedLocation?.pickupLocationId

        // Builds one row per location that has coordinates. The row has an open/closed card, a
        // distance card rounded to 0.1 mile, the primary flag as isSelected, and focus set by
        // comparing ids with the chosen focus.
        val allRows = sortedLocations.mapNotNull { pickupLocation ->
            val nonNullId = pickupLocation.pickupLocationId ?: ""
            // A location missing from the saving map counts as not saving.
            val isSaving = pickupLocationIsSavingMap[nonNullId] == true
            // Locations without coordinates get no row, so allRows can be shorter than
            // sortedLocations.
            val location = pickupLocation.location ?: return@mapNotNull null

            PickupState.PICKUP_LOCATION(
                state = PickupPage(
                titleText = pickupLocation.name,
                subtitleText = location.address?.locality,
                attributes = listOf(
                    AttributeCard(
                        id = "availability",
                        text = if (pickupLocation.isOpenNow) { context.getString(R.string.pickup_location_selector_card_title_open_now) } else { context.getString(R.string.pickup_location_selector_card_title_closed) },
                        icon = R.drawable.common_icon_clock,
                        color = if (pickupLocation.isOpenNow) { ThemeColor.PrimaryColor } else { ThemeColor.LightGrayColor }

                    ),
                    pickupLocation.location?.let { loc ->
                        AttributeCard(
                            id = "distance",
                            text = "${with(ValidationUtils) { DistanceCalculator.distanceBetween(userLocation, loc, DistanceUnit.Miles).roundToMultiple(0.1) }} ${DistanceUnit.Miles.label}",
                            icon = R.drawable.common_icon_marker,
                            color = ThemeColor.LightGrayColor
                        )
                    }
                ).filterNotNull(),
                isSelected = pickupLocation.isPrimary == true,
                isFocused = pickupLocation.pickupLocationId == focusedLocationId?.pickupLocationId,
                button = ComponentModels.ButtonModel(
                    label = if (pickupLocation.isPrimary == true) {
                        // Primary locations show the "selected" label and all others show
                        // "select".
                        context.getString(R.string.pickup_location_selector_button_title_selected)
                    } else {
                        context.getString(R.string.pickup_location_selector_button_title_select)
                    },
                    currentState = if (isSaving) {
                        // A true saving flag for this id turns the button into a loading spinner.
                        ComponentModels.ButtonModel.ButtonState.LOADING
                    } else {
                        ComponentModels.ButtonModel.ButtonState.STANDARD
                    }
                )
            ), pickupLocation = pickupLocation)
        }

        // The start index is searched in sortedLocations, not allRows. It falls back to 0 when
        // findIndex yields null.
        return Pager(items = allRows, index = ListUtils.findIndex(sortedLocations) { it.pickupLocationId == selectedLocationId } ?: 0)
    }

    /**
     * Unlike buildPage, this keeps the input order and does not sort.
     */
    fun buildItems(pickupLocations: List<PickupLocationModel>, selectedLocation: PickupLocationModel?, userLocation: LocationModel): List<SelectorItem> {
        val closestLocation = pickupLocations.minByOrNull { it.location?.let { loc -> DistanceCalculator.distanceBetween(userLocation, loc, DistanceUnit.Miles) } ?: 1000000.0 }
        val primaryLocation = pickupLocations.firstOrNull { it.isPrimary == true }

        // Applies the same priority as buildPage but compares ids only. If every candidate is
        // null, no pickup marker is focused.
        val focusedLocationId = selectedLocation?.pickupLocationId ?: primaryLocation?.pickupLocationId ?: closestLocation?.pickupLocationId

        // Each pickup with coordinates becomes a marker, in the primary colour when it is primary
        // and light grey otherwise. One blue user marker is always appended last and is always
        // focused, so two markers can be focused at once.
        val allItems = pickupLocations.mapNotNull { pickupLocation ->
            pickupLocation.location?.let { loc ->
                SelectorItem.PickupItem(
                    state = MapMarker(
                        isFocused = pickupLocation.pickupLocationId == focusedLocationId,
                        isUserLocation = false,
                        color = if (pickupLocation.isPrimary == true) { ThemeColor.PrimaryColor } else { ThemeColor.LightGrayColor },
                        location = loc
                    ),
                    pickupLocation = pickupLocation
                )
            }
        } + listOf(
            SelectorItem.UserLocationItem(
                state = MapMarker(
                    isFocused = true,
                    isUserLocation = true,
                    color = ThemeColor.BlueColor,
                    location = userLocation
                ),
                location = userLocation
            )
        )

        // Always contains at least the user marker, even when pickupLocations is empty.
        return allItems
    }
}
