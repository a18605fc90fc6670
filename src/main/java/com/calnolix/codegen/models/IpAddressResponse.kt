/*
 * Moshi reads the JSON key "ip" into ipAddress, which is null when absent.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class IpAddressResponse(

    @Json(name = "ip")
    var ipAddress: String? = null
)
