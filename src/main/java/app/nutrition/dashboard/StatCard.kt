/*
 * Holds a card's title and subtitle text as CharSequence.
 */
package app.nutrition.dashboard

data class StatCard(
  val titleText: CharSequence,
  val subtitleText: CharSequence
)
