/*
 * Groups one chart with its button for a single row.
 */
package app.dashboard

import app.mvp.ComponentModels.ButtonModel

data class ChartRow(val chart: ChartData, val button: ButtonModel)
