/*
 * Groups the MeasurementStatCard values that make up one stats page.
 */
package app.ixsavio.chart

data class StatPage(val cards: List<MeasurementStatCard>)
