package com.calnolix.codegen.models

import br.h_2

/**
 * Latitude and longitude are nullable separately, so one may be set without the other.
 */
data class IpLocationResponse(

    @h_2(name = "lat")
    var latitude: Double? = null,

    @h_2(name = "lon")
    var longitude: Double? = null
)
