/*
 * Maps each store view state to its JSON string, which Moshi uses when reading and writing it.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

enum class StoreViewState(val value: String) {
    @Json(name = "standard") STANDARD("standard"),
    @Json(name = "explore") EXPLORE("explore"),
    @Json(name = "no_stores_available") NO_STORES_AVAILABLE("no_stores_available"),
    @Json(name = "vendor_unavailable") VENDOR_UNAVAILABLE("vendor_unavailable")
}
