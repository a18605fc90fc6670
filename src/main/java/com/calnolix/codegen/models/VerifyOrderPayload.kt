/*
 * Carries one nullable order id, tagged with the key order_id.
 */
package com.calnolix.codegen.models

import json.JsonName

data class VerifyOrderPayload(
    @JsonName(name = "order_id") var orderId: String? = null
)
