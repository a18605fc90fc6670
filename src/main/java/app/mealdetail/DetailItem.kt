/*
 * Defines each row of a meal detail list as a serializable sealed variant. Each variant holds row
 * state, and four also hold their backing model. stableId turns each variant into a string id.
 */
package app.mealdetail

import com.calnolix.calnolix.models.direction.DirectionModel
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.io.Serializable

/**
 * The suffixes keep ids apart across variants. A mealItemId of 42 gives "42_meal_item" as
 * MealItem2 and "42_ingredient" as IngredientItem. A null id, CounterItem and DescriptionItem fall
 * back to the class name.
 */
sealed class DetailItem : Serializable {
    data class NutrientsItem(val state: NutrientsRow, val model: BaseMeal) : DetailItem()
    data class MealItem2(val state: MealItemRow, val model: MealItemModel) : DetailItem()
    data class IngredientItem(val state: IngredientRow, val model: MealItemModel) : DetailItem()
    data class DirectionItem(val state: DirectionRow, val model: DirectionModel) : DetailItem()
    data class CounterItem(val state: CounterRow) : DetailItem()
    data class DescriptionItem(val state: DescriptionRow) : DetailItem()

    // Identifier derived from the model, falling back to the class name.
    fun stableId(): String = when (this) {
        is NutrientsItem -> model.id ?: javaClass.name
        is MealItem2 -> model.mealItemId?.let { "${it}_meal_item" } ?: javaClass.name
        is IngredientItem -> model.mealItemId?.let { "${it}_ingredient" } ?: javaClass.name
        is DirectionItem -> model.directionNumber?.toString() ?: javaClass.name
        is CounterItem -> javaClass.name
        is DescriptionItem -> javaClass.name
    }
}
