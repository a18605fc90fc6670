/*
 * Holds the left and right title texts of one payment summary line, both nullable.
 */
package app.checkout2

data class PaymentSummaryRow(val titleTextLeft: String?,
                             val titleTextRight: String?
)
