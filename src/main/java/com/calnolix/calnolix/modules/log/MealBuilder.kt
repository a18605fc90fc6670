/*
 * Serves as the zip function in LogInteractor.addMealToDate: it hands the target, config, meal
 * entries, meals and food entries for a date to MealBuilderUtil.build together with the meal given
 * at construction. The resulting nutrient-amount map goes to the meal generator.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import io.reactivex.rxjava3.functions.Function5
import mealbuilder.MealBuilderUtil
import app.nutrition.Nutrient
import app.api.ValueHolder

class MealBuilder(private val meal: MealModel) : Function5<ValueHolder<NutritionTargetModel>, NutritionProtocolConfigModel, List<MealEntryModel>, List<MealModel>, List<FoodEntryModel>, Map<Nutrient, Double>> {
  /**
   * build receives the meal, then food entries, meal entries, meals, config and the unwrapped
   * target, which may be null.
   */
  override fun apply(t1: ValueHolder<NutritionTargetModel>, t2: NutritionProtocolConfigModel, t3: List<MealEntryModel>, t4: List<MealModel>, t5: List<FoodEntryModel>): Map<Nutrient, Double> =
      MealBuilderUtil.build(meal, t5, t3, t4, t2, t1.value)
}
