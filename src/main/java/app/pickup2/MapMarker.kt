/*
 * Holds a map marker's position, colour, focus, and whether it marks the user.
 */
package app.pickup2

import app.ui.theme.ThemeColor
import com.calnolix.calnolix.models.location.LocationModel

data class MapMarker(
    val isFocused: Boolean,
    val isUserLocation: Boolean,
    val color: ThemeColor,
    val location: LocationModel
)
