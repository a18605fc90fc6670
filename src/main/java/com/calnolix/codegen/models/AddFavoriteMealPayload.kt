package com.calnolix.codegen.models

/**
 * BigDecimal keeps fractional servings such as 1.5 exact, unlike Double.
 */
data class AddFavoriteMealPayload (
    @br.h_2(name = "recipeId")
    var recipeId: String? = null,
    @br.h_2(name = "numberOfServings")
    var numberOfServings: java.math.BigDecimal? = null
)
