package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Value strings are lowercase and equal each Json name, as in MealSourceType.
 */
enum class MealType(val value: String) {

    @Json(name = "breakfast") BREAKFAST("breakfast"),
    @Json(name = "lunch") LUNCH("lunch"),
    @Json(name = "dinner") DINNER("dinner"),
    @Json(name = "other") OTHER("other")

}
