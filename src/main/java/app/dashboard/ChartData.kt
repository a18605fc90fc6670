/*
 * Packs a chart's points, axis label formatters, axis spacing and state into a ChartModel, passing
 * every value straight to the parent constructor.
 */
package app.dashboard

import app.mvp.ComponentModels.ChartModel
import app.mvp.ComponentModels.ChartModel.ChartState

/**
 * Data-class equality also compares the two formatter functions, so charts built with different
 * lambda instances are unequal.
 */
data class ChartData(
    override val entries: List<ChartEntry>,
    override val formattedXAxisValue: (Float) -> String,
    override val formattedYAxisValue: (Float) -> String,
    override val xAxisSpacing: Float,
    override val yAxisSpacing: Float,
    override val config: ChartState
) : ChartModel<ChartEntry>(entries, formattedXAxisValue, formattedYAxisValue, xAxisSpacing, yAxisSpacing, config) {
    // Printed under the model name "Chart".
    override fun toString(): String =
        "Chart(entries=$entries, formattedXAxisValue=$formattedXAxisValue, formattedYAxisValue=$formattedYAxisValue, xAxisSpacing=$xAxisSpacing, yAxisSpacing=$yAxisSpacing, config=$config)"
}
