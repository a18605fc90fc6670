/*
 * Describes one food search hit; Moshi reads each snake_case JSON key into the property named by
 * its @Json tag, and any missing key stays null.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class FoodSearchResult (
    @Json(name = "brand_name")
    var brandName: String? = null,
    @Json(name = "food_description")
    var foodDescription: String? = null,
    @Json(name = "food_id")
    var foodId: String? = null,
    @Json(name = "food_name")
    var foodName: String? = null,
    @Json(name = "food_type")
    var foodType: String? = null,
    @Json(name = "food_url")
    var foodUrl: String? = null
)
