/*
 * One plotted weight point with its marker text. The entry's weightEntryId, via orEmpty when null,
 * is passed to ChartPoint as the point id.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

data class ChartEntry(
    override val xValue: Float,
    override val yValue: Float,
    val marker: ChartEntryMarker,
    val weightEntry: WeightEntryModel
) : ComponentModels.ChartPoint(
    xValue,
    yValue,
    marker,
    weightEntry.weightEntryId.orEmpty()
)
