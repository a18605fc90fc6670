/*
 * Pairs a required left label with optional right-hand text.
 */
package app.checkout.summary

data class PaymentSummaryRow(
  val titleTextLeft: CharSequence,
  val titleTextRight: CharSequence?
)
