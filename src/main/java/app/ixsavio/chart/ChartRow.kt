/*
 * Wraps one ChartData value so that it can be held by a chart row state.
 */
package app.ixsavio.chart

data class ChartRow(val chart: ChartData)
