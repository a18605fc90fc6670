/*
 * Wraps a single payment source identifier, serialized under the key source_id.
 */
package com.calnolix.codegen.models

import json.SerializedName

data class PaymentSourcePayload (
    @SerializedName(name = "source_id") var sourceId: String? = null,
)
