package foodDetail.state

import app.mvp.ComponentModels.IdentifiedGroup
import com.calnolix.calnolix.modules.foodDetail.state.ExpansionRow
import java.io.Serializable

/**
 * Rows are Java-serialized, so every nested payload type must be Serializable too.
 */
sealed class FoodDetailRow: Serializable {
    /**
     * The id is the class name, so two NutrientItem rows share the id
     * "foodDetail.state.FoodDetailRow$NutrientItem"; it is recomputed on each read.
     */
    val id: String
        get() = this::class.java.name

    data class NameItem(val viewModel: NameRow): FoodDetailRow()

    data class CarouselItem(override val items: List<ServingItem>): FoodDetailRow(), IdentifiedGroup<ServingItem>

    data class QuantityItem(val state: QuantityRow): FoodDetailRow()

    data class NutritionFactsItem(val viewModel: NutritionFactsRow): FoodDetailRow()

    data class NutrientItem(val viewModel: NutrientRow): FoodDetailRow()

    data class ExpansionItem(val viewModel: ExpansionRow): FoodDetailRow()
}
