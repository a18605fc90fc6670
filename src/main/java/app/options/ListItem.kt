package app.options

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel

/**
 * Represents an item in the list.
 *
 */
sealed class ListItem {

    /**
     * Creates a new instance of [OptionItem].
     *
     * @property state The [OptionRow].
     * @property model The [VelviLioOptionModel].
     */
    data class OptionItem(
        val state: OptionRow,
        val model: VelviLioOptionModel
    ) : ListItem()

    /**
     * Creates a new instance of [GridItem].
     *
     * @property state The [OptionItem].
     */
    data class GridItem(
        val state: app.options.OptionItem
    ) : ListItem()

    /**
     * Creates a new instance of [LocationItem].
     *
     * @property state The [LocationRow].
     * @property model The [LocationModel].
     */
    data class LocationItem(
        val state: LocationRow,
        val model: LocationModel
    ) : ListItem()

    /**
     * Uses the store or location id when present and otherwise the class name. Every GridItem item,
     * and every row whose model lacks an id, therefore shares a single id per subtype.
     */
    val id: String
        get() =
            when (this) {
                is OptionItem -> model.storeId ?: javaClass.name
                is LocationItem -> model.locationId ?: javaClass.name
                is GridItem -> javaClass.name
            }

}
