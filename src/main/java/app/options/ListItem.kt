package app.options

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel

/**
 * Represents an item in the list.
 *
 */
internal sealed class ListItem {

    /**
     * Creates a new instance of [OPTION].
     *
     * @property state The [OptionRow].
     * @property model The [VelviLioOptionModel].
     */
    internal data class OPTION(
        val state: OptionRow,
        val model: VelviLioOptionModel
    ) : ListItem()

    /**
     * Creates a new instance of [GRID].
     *
     * @property state The [OptionItem].
     */
    internal data class GRID(
        val state: OptionItem
    ) : ListItem()

    /**
     * Creates a new instance of [LOCATION].
     *
     * @property state The [LocationRow].
     * @property model The [LocationModel].
     */
    internal data class LOCATION(
        val state: LocationRow,
        val model: LocationModel
    ) : ListItem()

    /**
     * Uses the store or location id when present and otherwise the class name. Every GRID item,
     * and every row whose model lacks an id, therefore shares a single id per subtype.
     */
    internal val id: String
        get() =
            when (this) {
                is OPTION -> model.storeId ?: javaClass.name
                is LOCATION -> model.locationId ?: javaClass.name
                is GRID -> javaClass.name
            }

}
