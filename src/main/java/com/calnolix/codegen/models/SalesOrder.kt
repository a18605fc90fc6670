/*
 * Holds one sales order as a mutable data class whose properties are all nullable and default to
 * null, so an empty instance is valid; @JsonName ties each property to its snake_case JSON key.
 */
package com.calnolix.codegen.models

import json.JsonName
import org.threeten.bp.ZonedDateTime

/**
 * status is a plain String, so it can hold any text, not only SalesOrderStatus values; lineItems
 * may be null itself or contain null entries.
 */
data class SalesOrder(
    @JsonName(name = "_id")
    var id: String ? = null,
    @JsonName(name = "card")
    var card: Card ? = null,
    @JsonName(name = "created_at")
    var createdAt: ZonedDateTime ? = null,
    @JsonName(name = "updated_at")
    var updatedAt: ZonedDateTime ? = null,
    @JsonName(name = "status")
    var status: String ? = null,
    @JsonName(name = "customer")
    var customer: Customer ? = null,
    @JsonName(name = "delivery_location")
    var deliveryLocation: Location?  = null,
    @JsonName(name = "pickup_location")
    var pickupLocation: PickupLocation ? = null,
    @JsonName(name = "distribution_method")
    var distributionMethod: String ? = null,
    @JsonName(name = "line_items")
    var lineItems: List<SalesOrderLineItem?>  ? = null,
    @JsonName(name = "payment_summary")
    var paymentSummary: PaymentSummary ? = null,
    @JsonName(name = "store_id")
    var storeId: String  ? = null,
    @JsonName(name = "vendor")
    var vendor: Vendor ? = null
) {
}
