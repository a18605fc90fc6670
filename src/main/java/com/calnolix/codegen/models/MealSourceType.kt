package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each value string equals its Json name; change both together when editing constants.
 */
enum class MealSourceType(val value: String) {
    @Json(name = "delivered") DELIVERED("delivered"),
    @Json(name = "generated") GENERATED("generated"),
    @Json(name = "created") CREATED("created"),
    @Json(name = "search") SEARCH("search")
}
