/*
 * Moshi-mapped JSON model that groups a list of Meal objects with a creation timestamp and an
 * integer date.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class MealPlan(
    @Json(name = "createdAt")
    var createdAt: ZonedDateTime? = null,
    @Json(name = "date_int")
    var dateInt: Int? = null,
    @Json(name = "mealPlan")
    var mealPlan: List<Meal>? = null
)
