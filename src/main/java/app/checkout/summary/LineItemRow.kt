/*
 * Holds quantity, price and title text for one line item, each nullable.
 */
package app.checkout.summary

data class LineItemRow(
  val quantityText: String?,
  val priceText: String?,
  val titleText: String?
)
