package com.calnolix.codegen.models

import br.h_2

/**
 * Every nutrient, serving value and name is a nullable String rather than a number, so values pass
 * through as text and any parsing is left to whoever reads them. Each property gives the same h_2
 * name to both its constructor parameter and its field, so renaming a key means changing both. All
 * defaults are null, so a no-argument instance is valid.
 */
data class CreateFoodPayload(

    @param:h_2(name = "brand_name")
    @field:h_2(name = "brand_name")
    var brandName: String? = null,

    @param:h_2(name = "calcium")
    @field:h_2(name = "calcium")
    var calcium: String? = null,

    @param:h_2(name = "calories")
    @field:h_2(name = "calories")
    var calories: String? = null,

    @param:h_2(name = "carbohydrate")
    @field:h_2(name = "carbohydrate")
    var carbohydrate: String? = null,

    @param:h_2(name = "cholesterol")
    @field:h_2(name = "cholesterol")
    var cholesterol: String? = null,

    @param:h_2(name = "fat")
    @field:h_2(name = "fat")
    var fat: String? = null,

    @param:h_2(name = "fiber")
    @field:h_2(name = "fiber")
    var fiber: String? = null,

    @param:h_2(name = "food_name")
    @field:h_2(name = "food_name")
    var foodName: String? = null,

    @param:h_2(name = "iron")
    @field:h_2(name = "iron")
    var iron: String? = null,

    @param:h_2(name = "monounsaturated_fat")
    @field:h_2(name = "monounsaturated_fat")
    var monounsaturatedFat: String? = null,

    @param:h_2(name = "polyunsaturated_fat")
    @field:h_2(name = "polyunsaturated_fat")
    var polyunsaturatedFat: String? = null,

    @param:h_2(name = "potassium")
    @field:h_2(name = "potassium")
    var potassium: String? = null,

    @param:h_2(name = "protein")
    @field:h_2(name = "protein")
    var protein: String? = null,

    @param:h_2(name = "saturated_fat")
    @field:h_2(name = "saturated_fat")
    var saturatedFat: String? = null,

    @param:h_2(name = "serving_amount")
    @field:h_2(name = "serving_amount")
    var servingAmount: String? = null,

    @param:h_2(name = "serving_amount_unit")
    @field:h_2(name = "serving_amount_unit")
    var servingAmountUnit: String? = null,

    @param:h_2(name = "serving_size")
    @field:h_2(name = "serving_size")
    var servingSize: String? = null,

    @param:h_2(name = "sodium")
    @field:h_2(name = "sodium")
    var sodium: String? = null,

    @param:h_2(name = "sugar")
    @field:h_2(name = "sugar")
    var sugar: String? = null,

    @param:h_2(name = "trans_fat")
    @field:h_2(name = "trans_fat")
    var transFat: String? = null,

    @param:h_2(name = "vitamin_a")
    @field:h_2(name = "vitamin_a")
    var vitaminA: String? = null,

    @param:h_2(name = "vitamin_c")
    @field:h_2(name = "vitamin_c")
    var vitaminC: String? = null

)
