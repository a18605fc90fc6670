package app.options

import androidx.annotation.DrawableRes

/**
 * Represents a location in the store selector screen.
 *
 */
internal data class LocationRow(
    internal val titleText: String? = null,
    @DrawableRes internal val icon: Int? = null
)
