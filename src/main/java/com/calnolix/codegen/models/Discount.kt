/*
 * Describes a discount by amount off, percent off, a type string and a list of MenuItem products,
 * all nullable.
 */
package com.calnolix.codegen.models

import json.Json

data class Discount (
        @Json(name = "amount_off")
        var amountOff: Double? = null,

        @Json(name = "percent_off")
        var percentOff: Double? = null,

        @Json(name = "products")
        var products: List<MenuItem>? = null,

        @Json(name = "type")
        var type: String? = null
)
