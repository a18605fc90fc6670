/*
 * Moshi maps each field to its JSON key, and only androidVersion is non-nullable.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * With no default, androidVersion must be passed on every construction.
 */
data class LoginWithFacebookPayload(

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "id")
    var id:String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "token")
    var token: String? = null,

    @Json(name = "android_version")
    var androidVersion:Int
)
