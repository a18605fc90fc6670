package com.calnolix.codegen.models

import br.h_2

/**
 * Both fields default to null, so callers must check each.
 */
data class CreateFoodResponse(

    @param:h_2(name = "food_id")
    @field:h_2(name = "food_id")
    var foodId: String? = null,

    @param:h_2(name = "error")
    @field:h_2(name = "error")
    var error: FatSecretError? = null

)
