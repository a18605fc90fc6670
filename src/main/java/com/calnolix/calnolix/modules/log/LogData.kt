package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import java.util.Date

/** The log of a date range: its entries, target, config and user, with the footer flag. */
data class LogData(
  val mealModels: List<MealEntryModel>?,
  val foodEntries: List<FoodEntryModel>,
  val meals: List<MealModel>,
  val mealEntries: List<MealEntryModel>,
  val exerciseEntries: List<ExerciseEntryModel>,
  val nutritionTargetModel: NutritionTargetModel?,
  val nutritionConfigModel: NutritionProtocolConfigModel,
  val userModel: UserModel?,
  val footerEnabled: Boolean,
  val exerciseModels: List<ExerciseEntryModel>?,
  val dateRange: Pair<Date, Date>?,
  val currentDate: Date?
)
