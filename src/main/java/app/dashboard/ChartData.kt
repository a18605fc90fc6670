package app.dashboard

import app.mvp.ComponentModels.Chart
import app.mvp.ComponentModels.Chart.ChartState

/**
 * Generated equals compares the formatter functions by reference, so otherwise identical charts
 * built with new lambdas are unequal.
 */
data class ChartData(
    override val entries: List<ChartEntry>,
    override val formattedXAxisValue: (Float) -> String,
    override val formattedYAxisValue: (Float) -> String,
    override val xAxisGranularity: Float,
    override val yAxisGranularity: Float,
    override val config: ChartState
) : Chart<ChartEntry>(entries, formattedXAxisValue, formattedYAxisValue, xAxisGranularity, yAxisGranularity, config) {
    // Printed under the model name "Chart".
    override fun toString(): String =
        "Chart(entries=$entries, formattedXAxisValue=$formattedXAxisValue, formattedYAxisValue=$formattedYAxisValue, xAxisGranularity=$xAxisGranularity, yAxisGranularity=$yAxisGranularity, config=$config)"
}
