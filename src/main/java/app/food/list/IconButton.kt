package app.food.list

import app.mvp.ComponentModels

/**
 * A header button that shows an icon; each subclass keeps its own icon property.
 */
sealed class IconButton(override var icon: Int?) : ComponentModels.ButtonModel(icon = icon) {

    /**
     * Data class equality also checks the class, so ADD and BARCODE with the same icon are not
     * equal.
     */
    data class ADD(override var icon: Int?) : IconButton(icon)

    data class BARCODE(override var icon: Int?) : IconButton(icon)

    data class BACK(override var icon: Int?) : IconButton(icon)
}
