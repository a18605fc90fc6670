package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * SetMpgLibrarySourcePayload
 *
 */
data class SetMpgLibrarySourcePayload (

    @Json(name = "generatedMealLibrarySource")
    var generatedMealLibrarySource: String? = null

)
