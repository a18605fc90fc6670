/*
 * Request body carrying the order identifier, which Moshi writes under the order_id key.
 */
package com.calnolix.calnolix.models.createPaymentIntentPayload

import com.squareup.moshi.Json

data class CreatePaymentIntentPayloadJson(
    @Json(name = "order_id")
    var orderId: String?,
)
