package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
* Code for monetary values
*
* Values: USD,EUR,GBP
*/

enum class CurrencyCode (val value: String) {
    /**
     * Each code's serialized name and its value string are kept identical.
     */
    @Json(name = "USD")
    USD("USD"),
    @Json(name = "EUR")
    EUR("EUR"),
    @Json(name = "GBP")
    GBP("GBP");
}
