/*
 * Each image modification constant's value matches its Moshi JSON name.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

enum class ImageModificationType(val value: String) {
    @Json(name = "background_removal")
    BACKGROUND_REMOVAL("background_removal"),

    @Json(name = "none")
    NONE("none"),
}
