/*
 * Holds the tokens, expiry and account flags returned after authentication, decoded by Moshi from
 * the snake_case keys named in each Json annotation.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable and defaults to null, so a key missing from the response leaves it null.
 * accessTokenExpDate needs a ZonedDateTime adapter registered with Moshi.
 */
data class AuthResponse(

    @Json(name = "access_token")
    var accessToken: String? = null,

    @Json(name = "access_token_exp_date")
    var accessTokenExpDate: ZonedDateTime? = null,

    @Json(name = "realm_token")
    var realmToken: String? = null,

    @Json(name="email")
    var email: String? = null,

    @Json(name = "refresh_token")
    var refreshToken: String? = null,

    @Json(name = "is_new_user")
    var isNewUser: Boolean? = null,

    @Json(name = "onesignal_email_auth_hash")
    var onesignalEmailAuthHash: String? = null,

    @Json(name = "onesignal_external_id_auth_hash")
    var onesignalExternalIdAuthHash: String? = null
)
