package com.calnolix.codegen.models

import br.h_2

/**
 * Payload for creating a sales order
 */
data class CreateSalesOrderPayload (

    @h_2(name = "source_id")
    var sourceId: String? = null,

    @h_2(name = "order_id")
    var orderId: String? = null

)
