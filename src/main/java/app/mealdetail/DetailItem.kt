package app.mealdetail

import com.calnolix.calnolix.models.direction.DirectionModel
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.io.Serializable

/**
 * Each case is one row kind; stableId keys a row by its model's id, or by the class name when
 * there is none.
 */
sealed class DetailItem : Serializable {
    data class NUTRIENTS(val state: NutrientsRow, val model: BaseMeal) : DetailItem()
    data class MEAL_ITEM(val state: MealItemRow, val model: MealItemModel) : DetailItem()
    /**
     * Shares mealItemId with MEAL_ITEM; the "_ingredient" and "_meal_item" suffixes in stableId
     * keep both rows' ids apart.
     */
    data class INGREDIENT(val state: IngredientRow, val model: MealItemModel) : DetailItem()
    data class DIRECTION(val state: DirectionRow, val model: DirectionModel) : DetailItem()
    /**
     * With no model, stableId is always the class name.
     */
    data class COUNTER(val state: CounterRow) : DetailItem()
    data class DESCRIPTION(val state: DescriptionRow) : DetailItem()

    // Identifier derived from the model, falling back to the class name.
    fun stableId(): String = when (this) {
        is NUTRIENTS -> model.id ?: javaClass.name
        is MEAL_ITEM -> model.mealItemId?.let { "${it}_meal_item" } ?: javaClass.name
        is INGREDIENT -> model.mealItemId?.let { "${it}_ingredient" } ?: javaClass.name
        is DIRECTION -> model.directionNumber?.toString() ?: javaClass.name
        is COUNTER -> javaClass.name
        is DESCRIPTION -> javaClass.name
    }
}
