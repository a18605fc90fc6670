package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * SetGrainPreferencesPayload
 *
 */
data class SetGrainPreferencesPayload (

    @Json(name = "ricePreference")
    var ricePreference: String? = null,

    @Json(name = "oatmealPreference")
    var oatmealPreference: String? = null,

    @Json(name = "beansPreference")
    var beansPreference: String? = null,

    @Json(name = "potatoesPreference")
    var potatoesPreference: String? = null,

    @Json(name = "breadPreference")
    var breadPreference: String? = null,

    @Json(name = "pastaPreference")
    var pastaPreference: String? = null

)
