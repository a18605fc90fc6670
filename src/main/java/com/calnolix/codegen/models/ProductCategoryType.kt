/*
 * Maps the two JSON category strings, dietary and meal, to constants.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

enum class ProductCategoryType(val value: String) {
    @Json(name = "dietary")
    DIETARY("dietary"),
    @Json(name = "meal")
    MEAL("meal")
}
