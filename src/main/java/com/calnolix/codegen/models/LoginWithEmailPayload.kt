/*
 * Moshi serializes email and password under the same JSON keys, and both are nullable.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class LoginWithEmailPayload(

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "password")
    var password: String? = null
)
