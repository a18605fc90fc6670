/*
 * Models a location-list row as either a location with its display state and model, or an add row.
 */
package locationselector

import com.calnolix.calnolix.models.location.LocationModel

sealed class ListRow {

    data class LocationItem(
        val state: LocationRowData,
        val model: LocationModel
    ) : ListRow() {
        override fun toString(): String = "LOCATION(state=$state, model=$model)"
    }

    data class AddItem(
        val state: AddRowData
    ) : ListRow() {
        override fun toString(): String = "ADD(state=$state)"
    }

    /**
     * Locations key by locationId; add rows and id-less locations fall back to their class name,
     * so those share keys.
     */
    fun getKey(): String {
        return when (this) {
            is LocationItem -> {
                model.locationId ?: this::class.java.name
            }
            is AddItem -> this::class.java.name
        }
    }
}
