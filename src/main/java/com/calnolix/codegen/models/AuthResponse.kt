package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable and defaults to null, so a response lacking any key still builds; check
 * the tokens before use.
 */
data class AuthResponse(

    @h_2(name = "access_token")
    var accessToken: String? = null,

    @h_2(name = "access_token_exp_date")
    var accessTokenExpDate: ZonedDateTime? = null,

    @h_2(name = "realm_token")
    var realmToken: String? = null,

    @h_2(name="email")
    var email: String? = null,

    @h_2(name = "refresh_token")
    var refreshToken: String? = null,

    @h_2(name = "is_new_user")
    var isNewUser: Boolean? = null,

    @h_2(name = "onesignal_email_auth_hash")
    var onesignalEmailAuthHash: String? = null,

    @h_2(name = "onesignal_external_id_auth_hash")
    var onesignalExternalIdAuthHash: String? = null
)
