package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each constant's value repeats its Json name; keep both strings equal when adding or renaming
 * sizes.
 */
enum class MenuItemSizeType(val value: String) {
    @Json(name = "regular")
    REGULAR("regular"),

    @Json(name = "large")
    LARGE("large")
}
