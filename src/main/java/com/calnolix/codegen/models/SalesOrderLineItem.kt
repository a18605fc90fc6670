/*
 * Describes one order line as a mutable data class; every property is nullable, defaults to null
 * and is tied to a snake_case JSON key by @JsonName.
 */
package com.calnolix.codegen.models

import json.JsonName
import org.threeten.bp.ZonedDateTime

/**
 * type is a String rather than SalesOrderLineItemType, so any received text is kept.
 */
data class SalesOrderLineItem(
    @JsonName(name = "created_at")
    var createdAt: ZonedDateTime  ? = null,
    @JsonName(name = "currency_code")
    var currencyCode: String ?= null,
    @JsonName(name = "description")
    var description: String ?= null,
    @JsonName(name = "estimated_distribution_date")
    var estimatedDistributionDate: ZonedDateTime  ?= null,
    @JsonName(name = "image")
    var image: Image  ? = null,
    @JsonName(name = "name")
    var name: String  ? = null,
    @JsonName(name = "quantity")
    var quantity: Double  ? = null,
    @JsonName(name = "price")
    var price: Double  ? = null,
    @JsonName(name = "_id")
    var id: String  ? = null,
    @JsonName(name = "size")
    var size: String  ? = null,
    @JsonName(name = "type")
    var type: String  ? = null,
    @JsonName(name = "updated_at")
    var updatedAt: ZonedDateTime  ? = null
) {
}
