/*
 * Promo code as PromoCodeMapper builds it. Only discounts has a default, an empty list, so callers
 * must pass every other field, even when its value is null.
 */
package com.calnolix.calnolix.models.promoCode

import com.calnolix.calnolix.models.discount.DiscountModel
import java.io.Serializable
import java.util.Date

data class PromoCodeModel (
    var id: String?,
    var code: String?,
    var title: String?,
    var description: String?,
    var discounts: List<DiscountModel> = emptyList(),
    var expiresOn: Date?,
    var redemptionLimit: Int?,
    var minOrderTotal: Double?,
    var minOrderItemCount: Int?,
    var activeOn: Date?
): Serializable
