package com.calnolix.codegen.models

import com.squareup.moshi.Json

// User Preference Protein Payload
data class SetProteinPreferencesPayload(
    @Json(name = "chickenPreference") var chickenPreference: String? = null,
    @Json(name = "beefPreference") var beefPreference: String? = null,
    @Json(name = "turkeyPreference") var turkeyPreference: String? = null,
    @Json(name = "porkPreference") var porkPreference: String? = null,
    @Json(name = "salmonPreference") var salmonPreference: String? = null,
    @Json(name = "tilapiaPreference") var tilapiaPreference: String? = null,
    @Json(name = "tunaPreference") var tunaPreference: String? = null,
    @Json(name = "eggsPreference") var eggsPreference: String? = null,
    @Json(name = "tofuPreference") var tofuPreference: String? = null,
    @Json(name = "meatlessPreference") var meatlessPreference: String? = null,
    @Json(name = "veggieBurgerPreference") var veggieBurgerPreference: String? = null
)
