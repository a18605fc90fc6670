package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Type representing payload for generating a single meal.
 */
data class GenerateMealPayload (
    @Json(name = "broadSubcategories") var broadSubcategories: List<String>? = null,
    @Json(name = "carbsTarget") var carbsTarget: Double? = null,
    @Json(name = "fatTarget") var fatTarget: Double? = null,
    @Json(name = "foodIds") var foodIds: List<String>? = null,
    @Json(name = "mealNames") var mealNames: List<String>? = null,
    @Json(name = "mealType") var mealType: String? = null,
    @Json(name = "proteinTarget") var proteinTarget: Double? = null
)
