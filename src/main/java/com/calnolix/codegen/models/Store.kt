/*
 * Describes a store, with each property mapped to a JSON key through JsonName and nesting
 * StoreHeader and StoreSection values.
 */
package com.calnolix.codegen.models

import json.JsonName

/**
 * All ten properties are nullable with null defaults; minOrderItemCount, minOrderTotal and
 * requiredOrderItemMultiple are only stored here, never checked.
 */
data class Store(@JsonName(name = "currency_code") var currencyCode: String? = null,
                 @JsonName(name = "_id") var id: String? = null,
                 @JsonName(name = "header") var header: StoreHeader? = null,
                 @JsonName(name = "min_order_item_count") var minOrderItemCount: Int? = null,
                 @JsonName(name = "min_order_total") var minOrderTotal: Double? = null,
                 @JsonName(name = "required_order_item_multiple") var requiredOrderItemMultiple: Int? = null,
                 @JsonName(name = "sections") var sections: List<StoreSection>? = null,
                 @JsonName(name = "state") var state: String? = null,
                 @JsonName(name = "vendor_id") var vendorId: String? = null,
                 @JsonName(name = "stripe_id") var stripeId: String? = null)
