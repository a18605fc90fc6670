package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * SetPrimaryStorePayload
 *
 */
data class SetPrimaryStorePayload (

    @Json(name = "store_id")
    var storeId: String? = null

)
