/*
 * Builds the order detail screen's three checkout sections: the line items, where and when the
 * order ships, and the payment totals. All amounts go through one formatter, so a missing amount
 * shows as null text rather than zero.
 */
package orderdetail

import app.checkout.summary.CheckoutSection
import app.checkout.summary.DetailRow
import app.checkout.summary.LineItemRow
import app.checkout.summary.PaymentSummaryRow
import app.checkout.summary.SummaryRowState
import app.currency.CurrencyCode
import app.reducer.CurrencyFormatter
import app.ui2.SectionFactory
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import java.text.DateFormat
import java.text.NumberFormat

/**
 * A null amount gives null. Otherwise the amount is formatted in the locale's currency style under
 * the given code, or under USD when the currency or its code is null.
 */
private fun money(amount: Double?, currency: CurrencyCode?): String? = amount?.let {
    CurrencyFormatter.format(currency?.code ?: "USD", NumberFormat.getCurrencyInstance(), it, "order detail")
}

/** The ordered items: quantity, name and price of each line. */
fun SectionFactory.createSummarySection(order: SalesOrderModel): CheckoutSection =
    CheckoutSection.LINE_ITEMS(
        order.lineItems.orEmpty().map { item ->
            val quantity = item.quantity?.let { NumberFormat.getInstance().format(it) + "x" }
            // A quantity of 2 becomes "2x" in the locale's number format. A null quantity or price
            // leaves that text null.
            SummaryRowState.LINE_ITEM(LineItemRow(quantity, money(item.price, item.currencyCode), item.name), item)
        },
        context.getString(R.string.order_detail_section_title_items)
    )

/** Where the order goes (delivery address or pickup place) and when it ships. */
fun SectionFactory.createDetailSection(order: SalesOrderModel): CheckoutSection =
    CheckoutSection.DETAILS(
        listOfNotNull(
            order.deliveryLocation?.let {
                // Prefers the location's own formatted address over the one on its nested address.
                SummaryRowState.DELIVERY_LOCATION(
                    DetailRow(R.drawable.common_icon_delivery_truck, context.getString(R.string.order_detail_row_title_delivery), it.formattedAddress ?: it.address?.formattedAddress), it)
            },
            order.pickupLocation?.let {
                // The store name titles the row; the generic pickup title is used only when the
                // name is null.
                SummaryRowState.PICKUP_LOCATION(
                    DetailRow(R.drawable.common_icon_store, it.name ?: context.getString(R.string.order_detail_row_title_pickup), it.location?.formattedAddress ?: it.location?.address?.formattedAddress), it)
            },
            order.paymentSummary?.shipDates?.takeIf { it.isNotEmpty() }?.let { dates ->
                val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
                // The dates are joined with ", " in medium date style. An empty or null list
                // yields null, and listOfNotNull drops the row.
                SummaryRowState.SHIP_DATES(
                    DetailRow(R.drawable.common_icon_clock, context.getString(R.string.order_detail_row_title_ship_dates), dates.joinToString { format.format(it) }))
            }
        ),
        context.getString(R.string.order_detail_section_title_details)
    )

/** Subtotal, promo discount, shipping, tax and total. */
fun SectionFactory.createPaymentSection(summary: PaymentSummaryModel?): CheckoutSection {
    val currency = summary?.currencyCode
    // The subtotal, shipping, tax and total rows always appear, with null text when the summary is
    // null. Only the promo row is optional.
    return CheckoutSection.SUMMARY(
        listOfNotNull(
            SummaryRowState.SUBTOTAL(PaymentSummaryRow(context.getString(R.string.order_detail_row_title_subtotal), money(summary?.subtotal, currency))),
            summary?.discount?.takeIf { it > 0.0 }?.let {
                // Shown only for a discount above zero: 5.0 shows as "-" followed by the formatted
                // amount. The applied code names the row when present.
                SummaryRowState.PROMO_CODE(PaymentSummaryRow(
                    summary.appliedPromoCode?.code ?: context.getString(R.string.order_detail_row_title_promo_code), "-" + money(it, currency)))
            },
            SummaryRowState.SHIPPING(PaymentSummaryRow(context.getString(R.string.order_detail_row_title_shipping), money(summary?.shipping, currency))),
            SummaryRowState.TAX(PaymentSummaryRow(context.getString(R.string.order_detail_row_title_tax), money(summary?.tax, currency))),
            SummaryRowState.TOTAL(PaymentSummaryRow(context.getString(R.string.order_detail_row_title_total), money(summary?.getTotal(), currency)))
        ),
        context.getString(R.string.order_detail_section_title_payment)
    )
}
