/*
 * Wraps the ordered list of StatCards that makes up one page.
 */
package app.nutrition.dashboard

data class StatPage(
  val cards: List<StatCard>
)
