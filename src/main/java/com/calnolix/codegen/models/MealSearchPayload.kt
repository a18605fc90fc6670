package com.calnolix.codegen.models

import br.h_2

/**
 * All fields default to null, so an empty payload can be built.
 */
data class MealSearchPayload(
    @h_2(name = "calorieTarget")
    var calorieTarget: Int? = null,
    @h_2(name = "searchExpression")
    var searchExpression: String? = null,
    @h_2(name = "tags")
    var tags: List<String>? = null
)
