package com.calnolix.codegen.models

import com.squareup.moshi.Json

/** Food */
data class Food(
    @Json(name = "brand_name")
    var brandName: String? = null,
    @Json(name = "error")
    var error: FatSecretError? = null,
    /** Name of the food - could represent the generic or brand name of the food. */
    @Json(name = "food_name")
    var foodName: String? = null,
    /** Type of food. Can be &#39;brand&#39; or &#39;generic&#39;. */
    @Json(name = "food_type")
    var foodType: String? = null,
    /** FatSecret API id of the food. */
    @Json(name = "_id")
    var id: String? = null,
    @Json(name = "servings")
    var servings: List<Serving>? = null,
    /** Subcategory of the foods as defined by FatSecret. */
    @Json(name = "subcategories")
    var subcategories: List<String>? = null
)
