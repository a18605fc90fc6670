/*
 * Holds a serializable payment summary whose fields are all nullable and mutable.
 */
package com.calnolix.calnolix.models.paymentSummary

import com.calnolix.calnolix.models.promoCode.PromoCodeModel
import app.currency.CurrencyCode
import java.io.Serializable
import java.util.Date

data class PaymentSummaryModel(
		var appliedPromoCode: PromoCodeModel? = null,
		var currencyCode: CurrencyCode? = null,
		var discount: Double? = null,
		var refund: Double? = null,
		var shipDates: List<Date>? = null,
		var shipping: Double? = null,
		var subtotal: Double? = null,
		var tax: Double? = null): Serializable {

	/**
	 * Returns null unless subtotal, tax and shipping are all set, but a missing discount counts as
	 * zero: subtotal 20, tax 2, shipping 5 and discount 3 give 24.
	 */
	fun getTotal(): Double? {
		val subtotal = this.subtotal ?: return null
		val tax = this.tax ?: return null
		val shipping = this.shipping ?: return null
		val discount = this.discount ?: 0.0
		return subtotal + tax + shipping - discount
	}
}
