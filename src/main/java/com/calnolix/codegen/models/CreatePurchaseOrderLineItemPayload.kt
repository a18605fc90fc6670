package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Purchase order line item
 *
 * @property currencyCode Currency to represent pricing (eg, USD)
 * @property estimatedDistributionDate Estimated distribution date of the order
 * @property id purchase order line item identifier
 * @property skuId purchase order line item sku identifier
 * @property price price of order item
 * @property quantity quantity of order item
 * @property size size of order item
 */
data class CreatePurchaseOrderLineItemPayload (

    /* Currency to represent pricing (eg, USD) */
    @Json(name = "currency_code")
    var currencyCode: String? = null,

    /* Estimated distribution date of the order */
    @Json(name = "estimated_distribution_date")
    var estimatedDistributionDate: ZonedDateTime? = null,

    /* purchase order line item identifier */
    @Json(name = "_id")
    var id: String? = null,

    /* purchase order line item sku identifier */
    @Json(name = "sku_id")
    var skuId: String? = null,

    /* price of order item */
    @Json(name = "price")
    var price: Double? = null,

    /* quantity of order item */
    @Json(name = "quantity")
    var quantity: Double? = null,

    /* size of order item */
    @Json(name = "size")
    var size: String? = null

)
