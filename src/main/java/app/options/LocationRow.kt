package app.options

import androidx.annotation.DrawableRes

/**
 * Represents a location in the store selector screen.
 *
 */
data class LocationRow(
    val titleText: String? = null,
    @DrawableRes val icon: Int? = null
)
