/*
 * Holds one stat card's title and subtitle texts, and an Int icon that may be null.
 */
package app.ixsavio.chart

data class MeasurementStatCard(
    val titleText: CharSequence,
    val subtitleText: CharSequence,
    val icon: Int?)
