package app.food.list

import app.mvp.ComponentModels

/**
 * icon is passed up as the header once, but getHeader reads the current icon, so later changes to
 * icon are seen.
 */
sealed class IconButton(open var icon: Int?) : ComponentModels.ButtonModel(header = icon) {
    override fun getHeader(): Int? = icon

    /**
     * Data class equality also checks the class, so ADD and BARCODE with the same icon are not
     * equal.
     */
    data class ADD(override var icon: Int?) : IconButton(icon) {
        override fun getHeader(): Int? = icon
    }

    data class BARCODE(override var icon: Int?) : IconButton(icon) {
        override fun getHeader(): Int? = icon
    }

    data class BACK(override var icon: Int?) : IconButton(icon) {
        override fun getHeader(): Int? = icon
    }
}
