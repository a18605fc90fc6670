package com.calnolix.codegen.models

import br.h_2

/**
* Code for monetary values
*
* Values: USD,EUR,GBP
*/

enum class CurrencyCode (val value: String) {
    /**
     * Each code's serialized name and its value string are kept identical.
     */
    @h_2(name = "USD")
    USD("USD"),
    @h_2(name = "EUR")
    EUR("EUR"),
    @h_2(name = "GBP")
    GBP("GBP");
}
