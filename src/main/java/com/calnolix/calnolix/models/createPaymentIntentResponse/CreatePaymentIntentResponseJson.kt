/*
 * Response body whose client_secret key Moshi maps onto clientSecret, which may be null.
 */
package com.calnolix.calnolix.models.createPaymentIntentResponse

import com.squareup.moshi.Json

data class CreatePaymentIntentResponseJson(
    @Json(name = "client_secret")
    var clientSecret: String?,
)
