/*
 * Weight chart model holding entries, axis label formatters, axis granularities and chart state,
 * all forwarded unchanged to ComponentModels.ChartModel.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels

data class ChartData(
    override val entries: List<ChartEntry>,
    override val formattedXAxisValue: (Float) -> String,
    override val formattedYAxisValue: (Float) -> String,
    val xAxisGranularity: Float,
    val yAxisGranularity: Float,
    override val config: ComponentModels.ChartModel.ChartState,
) : ComponentModels.ChartModel<ChartEntry>(
    entries,
    formattedXAxisValue,
    formattedYAxisValue,
    xAxisGranularity,
    yAxisGranularity,
    config
) {
    /**
     * The output is labelled Chart rather than ChartData. The formatter lambdas print as function
     * objects, not as sample labels.
     */
    override fun toString(): String {
        return "Chart(entries=$entries, formattedXAxisValue=$formattedXAxisValue, " +
            "formattedYAxisValue=$formattedYAxisValue, xAxisGranularity=$xAxisGranularity, " +
            "yAxisGranularity=$yAxisGranularity, config=$config)"
    }
}
