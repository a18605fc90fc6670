/*
 * Holds the mapped auth response; every field is nullable and defaults to null, so a partly filled
 * instance is valid.
 */
package com.calnolix.calnolix.models.authResponse

import java.io.Serializable
import java.util.Date

data class AuthResponseModel(
    var accessToken: String? = null,
    var email: String? = null,
    var accessTokenExpDate: Date? = null,
    var realmToken: String? = null,
    var refreshToken: String? = null,
    var isNewUser: Boolean? = null,
    var onesignalEmailAuthHash: String? = null,
    var onesignalExternalIdAuthHash: String? = null
) : Serializable
