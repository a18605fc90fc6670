/*
 * Moshi maps the food_id and error keys here; both default to null, so either key may be absent.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class CreateFoodResponse(

    @param:Json(name = "food_id")
    @field:Json(name = "food_id")
    var foodId: String? = null,

    @param:Json(name = "error")
    @field:Json(name = "error")
    var error: FatSecretError? = null

)
