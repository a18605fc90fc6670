package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * SetFruitPreferencesPayload
 *
 */
data class SetFruitPreferencesPayload (

    @Json(name = "applePreference")
    var applePreference: String? = null,

    @Json(name = "berryPreference")
    var berryPreference: String? = null,

    @Json(name = "bananaPreference")
    var bananaPreference: String? = null,

    @Json(name = "grapePreference")
    var grapePreference: String? = null,

    @Json(name = "orangePreference")
    var orangePreference: String? = null,

    @Json(name = "pineapplePreference")
    var pineapplePreference: String? = null

)
