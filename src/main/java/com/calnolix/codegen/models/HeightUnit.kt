package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each constant's value string repeats its Json name; keep both identical.
 */
enum class HeightUnit(val value: String) {
    @Json(name = "in") IN("in"),
    @Json(name = "cm") CM("cm")
}
