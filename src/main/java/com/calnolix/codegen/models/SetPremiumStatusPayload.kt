package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * SetPremiumStatusPayload
 *
 */
data class SetPremiumStatusPayload (

    @Json(name = "isPremiumUser")
    var isPremiumUser: Boolean? = null

)
