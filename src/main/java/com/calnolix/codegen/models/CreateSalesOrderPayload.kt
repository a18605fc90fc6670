package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Payload for creating a sales order
 */
data class CreateSalesOrderPayload (

    @Json(name = "source_id")
    var sourceId: String? = null,

    @Json(name = "order_id")
    var orderId: String? = null

)
