/*
 * Holds a Moshi-decoded object with title, subtitle, state text, VelviLioOption entries read from
 * the stores key, and locations.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * All five properties default to null, so keys absent from the JSON leave them null.
 */
data class VelviLio (

    @Json(name = "available_locations") var availableLocations: List<Location>?      = null,
    @Json(name = "state"               ) var state             : String?                 = null,
    @Json(name = "stores"              ) var stores            : List<VelviLioOption>?       = null,
    @Json(name = "subtitle"            ) var subtitle          : String?                 = null,
    @Json(name = "title"               ) var title             : String?                 = null

)
