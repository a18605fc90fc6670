/*
 * Sealed set of inputs for the food detail screen. Events that carry data are plain classes, not
 * data classes, so two instances compare by reference. Events without data are singleton objects.
 * A `when` over FoodDetailEvent must handle every subtype to be exhaustive.
 */
package foodDetail.state

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts

internal sealed class FoodDetailEvent {

    class ArgumentReceived(val argument: FoodDetailContracts.Argument): FoodDetailEvent()

    class ItemSelected(val item: FoodDetailRow): FoodDetailEvent()

    class ItemChanged(val item: ServingItem): FoodDetailEvent()

    class ItemTextChanged(val text: String?, val item: FoodDetailRow): FoodDetailEvent()

    class ItemRemoved(val item: FoodDetailRow): FoodDetailEvent()

    class FoodLoaded(
        val food: FoodModel,
        val expanded: Boolean
    ): FoodDetailEvent()

    object Dismiss: FoodDetailEvent()
    object Save: FoodDetailEvent()
    object Back: FoodDetailEvent()
    object Share: FoodDetailEvent()
    object Retry: FoodDetailEvent()
    object Select: FoodDetailEvent()
    object Collapse: FoodDetailEvent()
    object Close: FoodDetailEvent()
    object Expand: FoodDetailEvent()
    object Refresh: FoodDetailEvent()
}
