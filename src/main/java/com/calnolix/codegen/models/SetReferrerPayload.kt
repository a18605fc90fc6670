package com.calnolix.codegen.models

import com.squareup.moshi.Json

// User Referrer Payload
data class SetReferrerPayload(
    @Json(name = "referrer") var referrer: String? = null
)
