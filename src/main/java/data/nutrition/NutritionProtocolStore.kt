package data.nutrition

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import app.nutrition.Nutrient
import qt.b_2
import qt.y_2

interface NutritionProtocolStore {
    fun observeProtocols(): y_2<List<NutritionProtocolModel>>
    /**
     * New targets are keyed by Nutrient, one Double per nutrient.
     */
    fun updateMacroTargets(updatedTargets: Map<Nutrient, Double>): b_2
    /**
     * Each nutrient maps to a list of ratios; both calorie limits come as lists.
     */
    fun createProtocolFromRatios(
        ratios: Map<Nutrient, List<Double>>, maxDietCalories: MutableList<Double>,
        minDietCalories: MutableList<Double>
    ): y_2<NutritionProtocolModel>
}
