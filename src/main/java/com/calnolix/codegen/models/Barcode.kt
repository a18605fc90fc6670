/*
 * Maps the JSON food_id and error keys; either may be null.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class Barcode(
    @Json(name = "food_id")
    var foodId: String? = null,

    @Json(name = "error")
    var error: FatSecretError? = null
)
