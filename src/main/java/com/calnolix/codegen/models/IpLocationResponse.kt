/*
 * Moshi maps the JSON keys "lat" and "lon" to nullable latitude and longitude.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class IpLocationResponse(

    @Json(name = "lat")
    var latitude: Double? = null,

    @Json(name = "lon")
    var longitude: Double? = null
)
