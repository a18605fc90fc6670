/*
 * Lists order states; each constant stores the same string that @JsonName assigns it.
 */
package com.calnolix.codegen.models

import json.JsonName

/**
 * value can be matched against SalesOrder.status strings.
 */
enum class SalesOrderStatus(val value: String) {
    @JsonName(name = "fulfilled")
    FULFILLED("fulfilled"),
    @JsonName(name = "created")
    CREATED("created"),
    @JsonName(name = "paid")
    PAID("paid"),
    @JsonName(name = "canceled")
    CANCELED("canceled"),
    @JsonName(name = "refunded")
    REFUNDED("refunded")
}
