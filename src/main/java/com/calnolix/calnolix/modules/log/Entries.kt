/*
 * Groups the four per-date entry lists so that refresh can combine them as one value before
 * merging them with target, config, user and premium status into Data.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel

data class Entries(val foodEntries: List<FoodEntryModel>,
                   val meals: List<MealModel>,
                   val mealEntries: List<MealEntryModel>,
                   val exerciseEntries: List<ExerciseEntryModel>)
