/*
 * Describes a payment's subtotal, tax, shipping, discount, refund and applied promo code, mapping
 * snake_case JSON keys to nullable camelCase properties.
 */
package com.calnolix.codegen.models

import json.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * Amounts are plain Doubles, with their currency given separately by currencyCode; shipDates holds
 * threeten-backport ZonedDateTime values.
 */
data class PaymentSummary (
    @SerializedName(name = "applied_promo_code") var appliedPromoCode: PromoCode? = null,
    @SerializedName(name = "currency_code") var currencyCode: String? = null,
    @SerializedName(name = "refund") var refund: Double? = null,
    @SerializedName(name = "discount") var discount: Double? = null,
    @SerializedName(name = "ship_dates") var shipDates: List<ZonedDateTime>? = null,
    @SerializedName(name = "shipping") var shipping: Double? = null,
    @SerializedName(name = "subtotal") var subtotal: Double? = null,
    @SerializedName(name = "tax") var tax: Double? = null,
)
