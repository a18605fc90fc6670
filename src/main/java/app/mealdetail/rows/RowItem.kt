package app.mealdetail.rows

import app.display.size.CardSize
import com.calnolix.calnolix.models.meal.MealModel
import java.io.Serializable

/**
 * Sealed, so getItemKey's when covers every subtype without an else.
 */
sealed class RowItem : Serializable{
    data class NUTRIENTS(val viewModel: NutrientsRow, val model: MealModel): RowItem()
    data class DESCRIPTION(val viewModel: DescriptionRow): RowItem()
    data class SIZE_OPTION(val viewModel: SizeOptionRow, val model: CardSize): RowItem()
    data class OPTION(val viewModel: SizeOptionRow, val value: String, val optionId: String): RowItem()
    data class COUNTER(val viewModel: CounterRow): RowItem()

    /**
     * DESCRIPTION and COUNTER keys are class names, so each kind shares one key; OPTION joins
     * value and id, e.g. "Large_3".
     */
    fun getItemKey(): String {
        return when (this) {
            is NUTRIENTS -> model.mealId ?: javaClass.name
            is DESCRIPTION -> javaClass.name
            is SIZE_OPTION -> model.value
            is OPTION -> "${value}_$optionId"
            is COUNTER -> javaClass.name
        }
    }
}
