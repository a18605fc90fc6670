/*
 * Moshi-mapped JSON model of a single meal record with identifiers, name and types, nutrient
 * totals as doubles, servings, cook and preparation minutes, difficulty, creator, source, and
 * image data as both an Image object and file-name and URL strings.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class MealSearchResult(
    @Json(name = "calorie_total")
    var calorieTotal: Double? = null,
    @Json(name = "carbohydrate_total")
    var carbohydrateTotal: Double? = null,
    @Json(name = "cook_time_min")
    var cookTimeMin: Int? = null,
    @Json(name = "creator_id")
    var creatorId: String? = null,
    @Json(name = "difficulty")
    var difficulty: String? = null,
    @Json(name = "fat_total")
    var fatTotal: Double? = null,
    @Json(name = "image")
    var image: Image? = null,
    @Json(name = "image_file_name")
    var imageFileName: String? = null,
    @Json(name = "image_url")
    var imageUrl: String? = null,
    @Json(name = "meal_id")
    var mealId: String? = null,
    @Json(name = "meal_name")
    var mealName: String? = null,
    @Json(name = "meal_type")
    var mealType: String? = null,
    @Json(name = "meal_types")
    var mealTypes: List<String>? = null,
    @Json(name = "number_of_servings")
    var numberOfServings: Double? = null,
    @Json(name = "preparation_time_min")
    var preparationTimeMin: Int? = null,
    @Json(name = "protein_total")
    var proteinTotal: Double? = null,
    @Json(name = "source_type")
    var sourceType: String? = null
)
