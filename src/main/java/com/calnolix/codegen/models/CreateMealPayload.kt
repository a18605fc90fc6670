package com.calnolix.codegen.models

import br.h_2

/**
 * Nothing here ties the scalingFactors list to the meal's contents.
 */
data class CreateMealPayload(

    @param:h_2(name = "meal")
    @field:h_2(name = "meal")
    var meal: Meal? = null,

    @param:h_2(name = "scaling_factors")
    @field:h_2(name = "scaling_factors")
    var scalingFactors: List<Double>? = null

)
