/*
 * Defines the rows of a meal item list: a meal item with its model, or an add row carrying a
 * validity flag.
 */
package app.meltavo

import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.io.Serializable

sealed class ListItem : Serializable {
    data class MealItem2(val viewModel: MealItemRow, val model: MealItemModel) : ListItem()
    data class AddItem(val viewModel: AddRow, val isValid: Boolean) : ListItem()
    /**
     * A meal row uses its model's `mealItemId`, or the class name when that is null. An add row
     * always gets the class name, so two add rows share one id.
     */
    fun itemId(): String {
        return when (this) {
            is MealItem2 -> model.mealItemId ?: javaClass.name
            else -> javaClass.name
        }
    }
}
