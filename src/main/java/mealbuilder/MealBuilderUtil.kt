package mealbuilder

import app.nutrition.Nutrient
import app.nutrition3.NutritionTotals
import app.util2.scaleAmounts
import app.util2.subtractAmounts
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

/**
 * The nutrients a replacement for a planned meal should have: what the day's target leaves after
 * the logged food and meal entries, shared among the planned meals in proportion to their
 * calories. Without a target the meal keeps its own nutrients.
 */
object MealBuilderUtil {
    fun build(
        meal: MealModel,
        foodEntries: List<FoodEntryModel>,
        mealEntries: List<MealEntryModel>,
        meals: List<MealModel>,
        config: NutritionProtocolConfigModel,
        target: NutritionTargetModel?
    ): Map<Nutrient, Double> {
        target ?: return meal.nutrients
        val eaten = NutritionTotals(1).totalFoodAndMealNutrients(foodEntries, mealEntries)
        val left = target.nutrients.subtractAmounts(eaten).mapValues { (_, amount) -> amount.coerceAtLeast(0.0) }
        val planned = (meals.filter { it.mealId != meal.mealId } + meal).sumOf { it.calorieTotal ?: 0.0 }
        val share = if (planned > 0.0) (meal.calorieTotal ?: 0.0) / planned else 1.0
        return left.scaleAmounts(share)
    }
}
