/*
 * Holds one meal search result for the app, with a derived map of its four macronutrient totals.
 */
package com.calnolix.calnolix.models.mealSearchResult

import app.difficulty.DifficultyLevel
import app.meal.kind.MealType
import app.model.events.EventType
import app.nutrition.Nutrient
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable

/**
 * Every field is a nullable var defaulting to null, so an empty constructor call is valid and
 * mappers can set fields later.
 */
data class MealSearchResultModel(
        var calorieTotal: Double? = null,
        var carbohydrateTotal: Double? = null,
        var cookTimeMin: Int? = null,
        var creatorId: String? = null,
        var difficulty: DifficultyLevel? = null,
        var fatTotal: Double? = null,
        var image: ImageModel? = null,
        var mealId: String? = null,
        var mealName: String? = null,
        var mealType: MealType? = null,
        var mealTypes: List<MealType>? = null,
        var numberOfServings: Double? = null,
        var preparationTimeMin: Int? = null,
        var proteinTotal: Double? = null,
        var sourceType: EventType? = null
) : Serializable {
    /**
     * Built anew on each read from the current totals; a null total leaves its key out, so
     * calorieTotal 250.0, proteinTotal 12.0 and the other two null give a map of just CALORIES and
     * PROTEIN.
     */
    val nutrients: Map<Nutrient, Double>
        get() {
            val nutrients = HashMap<Nutrient, Double>()
            calorieTotal?.let { nutrients[Nutrient.CALORIES] = it }
            carbohydrateTotal?.let { nutrients[Nutrient.CARBOHYDRATE] = it }
            fatTotal?.let { nutrients[Nutrient.FAT] = it }
            proteinTotal?.let { nutrients[Nutrient.PROTEIN] = it }
            return nutrients
        }
}
