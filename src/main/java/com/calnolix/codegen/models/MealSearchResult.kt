package com.calnolix.codegen.models

import br.h_2

/**
 * Every property defaults to null, so readers must allow any of them to be missing. Annotation
 * names are snake_case, unlike the properties. mealType and mealTypes, and image, imageFileName
 * and imageUrl, are separate fields that nothing here keeps consistent.
 */
data class MealSearchResult(
    @h_2(name = "calorie_total")
    var calorieTotal: Double? = null,
    @h_2(name = "carbohydrate_total")
    var carbohydrateTotal: Double? = null,
    @h_2(name = "cook_time_min")
    var cookTimeMin: Int? = null,
    @h_2(name = "creator_id")
    var creatorId: String? = null,
    @h_2(name = "difficulty")
    var difficulty: String? = null,
    @h_2(name = "fat_total")
    var fatTotal: Double? = null,
    @h_2(name = "image")
    var image: Image? = null,
    @h_2(name = "image_file_name")
    var imageFileName: String? = null,
    @h_2(name = "image_url")
    var imageUrl: String? = null,
    @h_2(name = "meal_id")
    var mealId: String? = null,
    @h_2(name = "meal_name")
    var mealName: String? = null,
    @h_2(name = "meal_type")
    var mealType: String? = null,
    @h_2(name = "meal_types")
    var mealTypes: List<String>? = null,
    @h_2(name = "number_of_servings")
    var numberOfServings: Double? = null,
    @h_2(name = "preparation_time_min")
    var preparationTimeMin: Int? = null,
    @h_2(name = "protein_total")
    var proteinTotal: Double? = null,
    @h_2(name = "source_type")
    var sourceType: String? = null
)
