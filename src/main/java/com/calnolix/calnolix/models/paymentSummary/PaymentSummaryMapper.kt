/*
 * Converts payment summaries in both directions between the generated JSON type and the app model,
 * returning null for null input. The promo code goes through PromoCodeMapper, the currency is
 * carried as its code, ship dates are converted one by one, and the money amounts are copied
 * unchanged.
 */
package com.calnolix.calnolix.models.paymentSummary

import com.calnolix.codegen.models.PaymentSummary
import com.calnolix.calnolix.models.promoCode.PromoCodeMapper
import app.currency.CurrencyCode
import lookup.fromCode
import app.util.toDate2
import app.util.toZonedDateTime

object PaymentSummaryMapper {

	/**
	 * A missing ship date list stays null rather than becoming an empty list, and the same holds
	 * in the reverse mapping.
	 */
	fun mapFromJsonToModel(summary: PaymentSummary?): PaymentSummaryModel? {
		if (summary == null) return null
		return PaymentSummaryModel(
				appliedPromoCode = PromoCodeMapper.mapFromJsonToModel(summary.appliedPromoCode),
				currencyCode = CurrencyCode.fromCode(summary.currencyCode),
				discount = summary.discount,
				refund = summary.refund,
				shipDates = summary.shipDates?.map { it.toDate2() },
				shipping = summary.shipping,
				subtotal = summary.subtotal,
				tax = summary.tax)
	}

	fun mapFromModelToJson(model: PaymentSummaryModel?): PaymentSummary? {
		if (model == null) return null
		model.currencyCode?.code?.toUpperCase()
		return PaymentSummary(
				appliedPromoCode = PromoCodeMapper.mapFromModelToJson(model.appliedPromoCode),
				currencyCode = model.currencyCode?.code,
				refund = model.refund,
				discount = model.discount,
				shipDates = model.shipDates?.map { it.toZonedDateTime() },
				shipping = model.shipping,
				subtotal = model.subtotal,
				tax = model.tax)
	}
}
