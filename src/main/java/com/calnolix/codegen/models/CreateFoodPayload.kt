package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Every nutrient, serving value and name is a nullable String rather than a number, so values pass
 * through as text and any parsing is left to whoever reads them. Each property gives the same Json
 * name to both its constructor parameter and its field, so renaming a key means changing both. All
 * defaults are null, so a no-argument instance is valid.
 */
data class CreateFoodPayload(

    @param:Json(name = "brand_name")
    @field:Json(name = "brand_name")
    var brandName: String? = null,

    @param:Json(name = "calcium")
    @field:Json(name = "calcium")
    var calcium: String? = null,

    @param:Json(name = "calories")
    @field:Json(name = "calories")
    var calories: String? = null,

    @param:Json(name = "carbohydrate")
    @field:Json(name = "carbohydrate")
    var carbohydrate: String? = null,

    @param:Json(name = "cholesterol")
    @field:Json(name = "cholesterol")
    var cholesterol: String? = null,

    @param:Json(name = "fat")
    @field:Json(name = "fat")
    var fat: String? = null,

    @param:Json(name = "fiber")
    @field:Json(name = "fiber")
    var fiber: String? = null,

    @param:Json(name = "food_name")
    @field:Json(name = "food_name")
    var foodName: String? = null,

    @param:Json(name = "iron")
    @field:Json(name = "iron")
    var iron: String? = null,

    @param:Json(name = "monounsaturated_fat")
    @field:Json(name = "monounsaturated_fat")
    var monounsaturatedFat: String? = null,

    @param:Json(name = "polyunsaturated_fat")
    @field:Json(name = "polyunsaturated_fat")
    var polyunsaturatedFat: String? = null,

    @param:Json(name = "potassium")
    @field:Json(name = "potassium")
    var potassium: String? = null,

    @param:Json(name = "protein")
    @field:Json(name = "protein")
    var protein: String? = null,

    @param:Json(name = "saturated_fat")
    @field:Json(name = "saturated_fat")
    var saturatedFat: String? = null,

    @param:Json(name = "serving_amount")
    @field:Json(name = "serving_amount")
    var servingAmount: String? = null,

    @param:Json(name = "serving_amount_unit")
    @field:Json(name = "serving_amount_unit")
    var servingAmountUnit: String? = null,

    @param:Json(name = "serving_size")
    @field:Json(name = "serving_size")
    var servingSize: String? = null,

    @param:Json(name = "sodium")
    @field:Json(name = "sodium")
    var sodium: String? = null,

    @param:Json(name = "sugar")
    @field:Json(name = "sugar")
    var sugar: String? = null,

    @param:Json(name = "trans_fat")
    @field:Json(name = "trans_fat")
    var transFat: String? = null,

    @param:Json(name = "vitamin_a")
    @field:Json(name = "vitamin_a")
    var vitaminA: String? = null,

    @param:Json(name = "vitamin_c")
    @field:Json(name = "vitamin_c")
    var vitaminC: String? = null

)
