/*
 * Converts promo codes between the generated JSON class and PromoCodeModel in both directions.
 * Each discount is passed to DiscountMapper, and the two dates are converted with toDate2 or
 * toZonedDateTime. Null input yields null.
 */
package com.calnolix.calnolix.models.promoCode

import app.util.toDate2
import app.util.toZonedDateTime
import com.calnolix.codegen.models.PromoCode
import com.calnolix.calnolix.models.discount.DiscountMapper

object PromoCodeMapper {
    fun mapFromJsonToModel(promoCode: PromoCode?): PromoCodeModel? {
        if (promoCode == null) return null

        // A null discount list becomes an empty list, and any discount that DiscountMapper maps to
        // null is dropped. The model list is therefore never null, but it may be shorter than the
        // source list.
        return PromoCodeModel(
            id = promoCode.id,
            code = promoCode.code,
            title = promoCode.title,
            description = promoCode.description,
            discounts = promoCode.discounts?.mapNotNull { discount ->
                    DiscountMapper.mapFromJsonToModel(discount)
                } ?: emptyList(),
            expiresOn = promoCode.expiresOn?.let { expiresOn -> expiresOn.toDate2() },
            redemptionLimit = promoCode.redemptionLimit,
            minOrderTotal = promoCode.minOrderTotal,
            minOrderItemCount = promoCode.minOrderItemCount,
            activeOn = promoCode.activeOn?.let { activeOn -> activeOn.toDate2() }
        )
    }

    fun mapFromModelToJson(promoCode: PromoCodeModel?): PromoCode? {
        if (promoCode == null) return null
        // The model list cannot be null, so no fallback is needed, and an empty list is sent as an
        // empty list. A missing expiry or activation date stays null and is not converted.
        return PromoCode(
            id = promoCode.id,
            code = promoCode.code,
            title = promoCode.title,
            description = promoCode.description,
            discounts = promoCode.discounts.mapNotNull { discount ->
                    DiscountMapper.mapFromModelToJson(discount)
                },
            expiresOn = promoCode.expiresOn?.let { expiresOn -> expiresOn.toZonedDateTime() },
            redemptionLimit = promoCode.redemptionLimit,
            minOrderTotal = promoCode.minOrderTotal,
            minOrderItemCount = promoCode.minOrderItemCount,
            activeOn = promoCode.activeOn?.let { activeOn -> activeOn.toZonedDateTime() }
        )
    }
}
