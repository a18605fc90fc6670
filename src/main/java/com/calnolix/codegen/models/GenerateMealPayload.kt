package com.calnolix.codegen.models

import br.h_2

/**
 * Type representing payload for generating a single meal.
 */
data class GenerateMealPayload (
    @h_2(name = "broadSubcategories") var broadSubcategories: List<String>? = null,
    @h_2(name = "carbsTarget") var carbsTarget: Double? = null,
    @h_2(name = "fatTarget") var fatTarget: Double? = null,
    @h_2(name = "foodIds") var foodIds: List<String>? = null,
    @h_2(name = "mealNames") var mealNames: List<String>? = null,
    @h_2(name = "mealType") var mealType: String? = null,
    @h_2(name = "proteinTarget") var proteinTarget: Double? = null
)
