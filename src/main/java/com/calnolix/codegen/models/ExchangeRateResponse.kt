/*
 * Holds an exchange-rate reply with a success flag, an Int timestamp, a base code and a map of
 * rates.
 */
package com.calnolix.codegen.models

import json.Json

/**
 * The JSON error key fills errorMap as a string-to-string map, and any absent key leaves its field
 * null.
 */
data class ExchangeRateResponse (
        @Json(name = "success")
        var success: Boolean? = null,

        @Json(name = "timestamp")
        var timestamp: Int? = null,

        @Json(name = "base")
        var base: String? = null,

        @Json(name = "rates")
        var rates: Map<String, Double>? = null,

        @Json(name = "error")
        var errorMap: Map<String, String>? = null
)
