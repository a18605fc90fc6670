package app.mealplan.generator

import com.calnolix.calnolix.models.meal.MealModel
import app.meal.kind.MealType
import app.nutrition.Nutrient
import io.reactivex.rxjava3.core.Single
import java.util.Date

/**
 * Both methods take targets keyed by Nutrient and return a Single wrapper, not a finished value. How
 * absent nutrients or meal types are treated is left to the implementation.
 */
interface MealGenerator {

    /**
     * Generates a weekly meal plan based on the specified parameters.
     * @param startDate Represents beginning date of plan.
     * @param nutrients Contains the map of target nutrition for the plan.
     * @param mealDistribution Number of meals to generate per meal type.
     *
     * @return A single list containing lists of MealModel representing the weekly meal plan.
     */
    fun generateWeeklyMealPlan(
        startDate: Date,
        nutrients: Map<Nutrient, Double>,
        mealDistribution: Map<MealType, Int>
    ): Single<List<List<MealModel>>>

    /**
     * Generates a meal based on the specified nutrients and meal type.
     *
     * @param nutrients Contains the map of target nutrition for a single meal
     * @param mealType Specifies what type of meal to generate.
     *
     * @return Single meal model which matches nutritional requirements.
     */
    fun generateMeal(
        nutrients: Map<Nutrient, Double>,
        mealType: MealType
    ): Single<MealModel>
}
