/*
 * Holds an icon as an Int, a title and an optional subtitle.
 */
package app.checkout.summary

data class DetailRow(
  val icon: Int,
  val titleText: CharSequence,
  val subtitleText: CharSequence?
)
