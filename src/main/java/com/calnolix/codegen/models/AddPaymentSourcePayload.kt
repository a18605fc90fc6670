/*
 * Request body wrapping one nullable token under the JSON key token.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class AddPaymentSourcePayload (
    @Json(name = "token")
    var token: String? = null
)
