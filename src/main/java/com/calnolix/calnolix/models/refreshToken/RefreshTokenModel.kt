/*
 * Holds a refresh token string and its expiry date as a serializable value.
 */
package com.calnolix.calnolix.models.refreshToken

import java.io.Serializable
import java.util.Date

data class RefreshTokenModel (

    var token: String? = null,

    var expirationDate: Date? = null

): Serializable
