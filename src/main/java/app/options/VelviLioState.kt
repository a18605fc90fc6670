package app.options

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel

/**
 * Represents the state of the store selector screen.
 *
 */
sealed class VelviLioState {

    /**
     * Stateless states are singletons, so they can be compared by identity. The states that carry
     * data are plain classes, not data classes, so two instances holding equal values are still
     * unequal.
     */
    object Idle : VelviLioState()

    object Empty : VelviLioState()

    /**
     * Creates a new instance of [Ready].
     *
     * @property velviLio The [VelviLioModel].
     * @property location The [LocationModel].
     * @property nutritionTarget The [NutritionTargetModel].
     */
    class Ready(
        val velviLio: VelviLioModel,
        val location: LocationModel?,
        val nutritionTarget: NutritionTargetModel?
    ) : VelviLioState()

    /**
     * Creates a new instance of [LocationChosen].
     *
     * @property location The [LocationModel].
     */
    class LocationChosen(
        val location: LocationModel
    ) : VelviLioState()

    object Loading : VelviLioState()

    object Dismissed : VelviLioState()

    object Retry : VelviLioState()

    object Closed : VelviLioState()

    /**
     * Creates a new instance of [ItemChosen].
     *
     * @property item The item.
     */
    class ItemChosen(
        val item: ListItem
    ) : VelviLioState()

    /**
     * Creates a new instance of [OptionChosen].
     *
     * @property item The option.
     */
    class OptionChosen(
        val item: ActionButton
    ) : VelviLioState()
}
