package foodDetail.state

import app.mvp.ComponentModels.IdentifiedGroup
import com.calnolix.calnolix.modules.foodDetail.state.ExpansionRow
import java.io.Serializable

/**
 * Rows are Java-serialized, so every nested payload type must be Serializable too.
 */
sealed class FoodDetailRow: Serializable {
    /**
     * The id is the class name, so two NUTRIENT rows share the id
     * "foodDetail.state.FoodDetailRow$NUTRIENT"; it is recomputed on each read.
     */
    val id: String
        get() = this::class.java.name

    data class NAME(val viewModel: NameRow): FoodDetailRow()

    data class CAROUSEL(override val items: List<ServingItem>): FoodDetailRow(), IdentifiedGroup<ServingItem>

    data class QUANTITY(val state: QuantityRow): FoodDetailRow()

    data class NUTRITION_FACTS(val viewModel: NutritionFactsRow): FoodDetailRow()

    data class NUTRIENT(val viewModel: NutrientRow): FoodDetailRow()

    data class EXPANSION(val viewModel: ExpansionRow): FoodDetailRow()
}
