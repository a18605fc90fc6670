package com.calnolix.codegen.models

import com.squareup.moshi.Json

// User Preference Vegetable Payload
data class SetVegetablePreferencesPayload(
    @Json(name = "tomatoPreference") var tomatoPreference: String? = null,
    @Json(name = "lettucePreference") var lettucePreference: String? = null,
    @Json(name = "peppersPreference") var peppersPreference: String? = null,
    @Json(name = "broccoliPreference") var broccoliPreference: String? = null,
    @Json(name = "spinachPreference") var spinachPreference: String? = null,
    @Json(name = "asparagusPreference") var asparagusPreference: String? = null,
    @Json(name = "onionPreference") var onionPreference: String? = null
)
