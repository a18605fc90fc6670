package app.mealdetail.rows

import app.display.size.CardSize
import com.calnolix.calnolix.models.meal.MealModel
import java.io.Serializable

/**
 * Sealed, so getItemKey's when covers every subtype without an else.
 */
sealed class RowItem : Serializable{
    data class NutrientsItem(val viewModel: NutrientsRow, val model: MealModel): RowItem()
    data class DescriptionItem(val viewModel: DescriptionRow): RowItem()
    data class SizeOptionItem(val viewModel: SizeOptionRow, val model: CardSize): RowItem()
    data class OptionItem(val viewModel: SizeOptionRow, val value: String, val optionId: String): RowItem()
    data class CounterItem(val viewModel: CounterRow): RowItem()

    /**
     * DescriptionItem and CounterItem keys are class names, so each kind shares one key; OptionItem joins
     * value and id, e.g. "Large_3".
     */
    fun getItemKey(): String {
        return when (this) {
            is NutrientsItem -> model.mealId ?: javaClass.name
            is DescriptionItem -> javaClass.name
            is SizeOptionItem -> model.value
            is OptionItem -> "${value}_$optionId"
            is CounterItem -> javaClass.name
        }
    }
}
