/*
 * Pairs a chart point's coordinates and marker with its weight entry, passing the entry's id, or
 * an empty string when null, to ChartPoint.
 */
package app.dashboard

import app.mvp.ComponentModels.ChartPoint
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

data class ChartEntry(
    override val xValue: Float,
    override val yValue: Float,
    val marker: ChartEntryMarker,
    val weightEntry: WeightEntryModel
) : ChartPoint(xValue, yValue, marker, weightEntry.weightEntryId ?: "")
