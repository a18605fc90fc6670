/*
 * Lists the two states, each bound to its JSON string for Moshi.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

enum class VelviLioState(val value: String) {
    @Json(name = "standard") STANDARD("standard"),
    @Json(name = "no_stores_available") NO_STORES_AVAILABLE("no_stores_available")
}
