package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Type representing payload for generating a weekly meal plan.
 */
data class GenerateWeeklyMealPlanPayload (
    @Json(name = "broadSubcategories") var broadSubcategories: List<String>? = null,
    @Json(name = "caloriesTarget") var caloriesTarget: Double? = null,
    @Json(name = "carbsTarget") var carbsTarget: Double? = null,
    @Json(name = "date_int") var dateInt: Int? = null,
    @Json(name = "fatTarget") var fatTarget: Double? = null,
    @Json(name = "foodIds") var foodIds: List<String>? = null,
    @Json(name = "mealNames") var mealNames: List<String>? = null,
    @Json(name = "numberOfBreakfastMeals") var numberOfBreakfastMeals: Int? = null,
    @Json(name = "numberOfDinnerMeals") var numberOfDinnerMeals: Int? = null,
    @Json(name = "numberOfLunchMeals") var numberOfLunchMeals: Int? = null,
    @Json(name = "numberOfMeals") var numberOfMeals: Int? = null,
    @Json(name = "numberOfSnackMeals") var numberOfSnackMeals: Int? = null,
    @Json(name = "proteinTarget") var proteinTarget: Double? = null
)
