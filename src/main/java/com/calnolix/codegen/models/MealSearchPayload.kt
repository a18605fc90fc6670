/*
 * Moshi-mapped JSON model holding a text search expression, an integer calorie target and a list
 * of tag strings.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class MealSearchPayload(
    @Json(name = "calorieTarget")
    var calorieTarget: Int? = null,
    @Json(name = "searchExpression")
    var searchExpression: String? = null,
    @Json(name = "tags")
    var tags: List<String>? = null
)
