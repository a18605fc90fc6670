/*
 * Holds everything the log screen shows for the selected date, built in LogInteractor.refresh: log
 * sections, prompts and course come from the outer InitData, and the rest comes from the per-date
 * inner stream.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import java.util.Date

/**
 * nutritionTarget and user are null when their holders are empty, and course is null when the
 * course source timed out or failed.
 */
data class Data(
  val logSections: List<LogSectionModel>,
  val foodEntries: List<FoodEntryModel>,
  val meals: List<MealModel>,
  val mealEntries: List<MealEntryModel>,
  val exerciseEntries: List<ExerciseEntryModel>,
  val nutritionTarget: NutritionTargetModel?,
  val config: NutritionProtocolConfigModel,
  val user: UserModel?,
  val isPremium: Boolean,
  val prompts: List<PromptModel>,
  val course: Pair<CourseModel, UserCourseModel?>?,
  val selectedDate: Date
)
