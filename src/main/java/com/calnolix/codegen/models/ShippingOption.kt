/*
 * Holds one shipping choice, with each property bound to a JSON key through JsonName, such as
 * "_id" to id.
 */
package com.calnolix.codegen.models

import json.JsonName
import org.threeten.bp.ZonedDateTime

/**
 * Every property defaults to null, so an absent key leaves it null; deliveryRange can hold any
 * number of zoned date-times.
 */
data class ShippingOption(@JsonName(name = "_id") var id: String? = null,
                          @JsonName(name = "price") var price: Double? = null,
                          @JsonName(name = "title") var title: String? = null,
                          @JsonName(name = "distribution_method") var distributionMethod: String? = null,
                          @JsonName(name = "currency_code") var currencyCode: String? = null,
                          @JsonName(name = "delivery_range") var deliveryRange: List<ZonedDateTime>? = null)
