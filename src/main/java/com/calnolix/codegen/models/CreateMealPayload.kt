/*
 * Moshi maps a Meal and a list of Double scaling_factors here; both default to null, so either may
 * be omitted.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class CreateMealPayload(

    @param:Json(name = "meal")
    @field:Json(name = "meal")
    var meal: Meal? = null,

    @param:Json(name = "scaling_factors")
    @field:Json(name = "scaling_factors")
    var scalingFactors: List<Double>? = null

)
