package com.calnolix.codegen.models

import br.h_2

/**
 * Type representing payload for generating a weekly meal plan.
 */
data class GenerateWeeklyMealPlanPayload (
    @h_2(name = "broadSubcategories") var broadSubcategories: List<String>? = null,
    @h_2(name = "caloriesTarget") var caloriesTarget: Double? = null,
    @h_2(name = "carbsTarget") var carbsTarget: Double? = null,
    @h_2(name = "date_int") var dateInt: Int? = null,
    @h_2(name = "fatTarget") var fatTarget: Double? = null,
    @h_2(name = "foodIds") var foodIds: List<String>? = null,
    @h_2(name = "mealNames") var mealNames: List<String>? = null,
    @h_2(name = "numberOfBreakfastMeals") var numberOfBreakfastMeals: Int? = null,
    @h_2(name = "numberOfDinnerMeals") var numberOfDinnerMeals: Int? = null,
    @h_2(name = "numberOfLunchMeals") var numberOfLunchMeals: Int? = null,
    @h_2(name = "numberOfMeals") var numberOfMeals: Int? = null,
    @h_2(name = "numberOfSnackMeals") var numberOfSnackMeals: Int? = null,
    @h_2(name = "proteinTarget") var proteinTarget: Double? = null
)
