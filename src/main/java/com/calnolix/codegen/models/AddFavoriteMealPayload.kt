/*
 * Request body with a recipe id and BigDecimal serving count, both nullable.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class AddFavoriteMealPayload (
    @Json(name = "recipeId")
    var recipeId: String? = null,
    @Json(name = "numberOfServings")
    var numberOfServings: java.math.BigDecimal? = null
)
