package com.calnolix.codegen.models

import org.threeten.bp.ZonedDateTime
import json.JsonName

/**
 * id carries two names: "_id" on the backing field and "id" on the parameter. Which key is used
 * depends on the annotation target the JSON library reads.
 */
data class PromoCode (
    @field:JsonName("_id")
    @JsonName("id")
    var id: String? = null,
    @JsonName("code")
    var code: String? = null,
    @JsonName("title")
    var title: String? = null,
    @JsonName("description")
    var description: String? = null,
    @JsonName("discounts")
    var discounts: List<Discount>? = null,
    @JsonName("expires_on")
    var expiresOn: ZonedDateTime? = null,
    @JsonName("redemption_limit")
    var redemptionLimit: Int? = null,
    @JsonName("min_order_total")
    var minOrderTotal: Double? = null,
    @JsonName("min_order_item_count")
    var minOrderItemCount: Int? = null,
    @JsonName("active_on")
    var activeOn: ZonedDateTime? = null
)
