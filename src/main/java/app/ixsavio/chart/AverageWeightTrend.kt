package app.ixsavio.chart

import app.util.roundToMultiple
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

internal class AverageWeightTrend(val entries: List<WeightEntryModel>) : () -> Double? {
    override fun invoke(): Double? {
        val weightDataPoints = entries.mapNotNull { weightEntry ->
            weightEntry.weight
        }

        // Entries without a weight are skipped. If none remain, the average is null.
        return weightDataPoints.takeIf { it.isNotEmpty() }?.average()?.roundToMultiple(0.1)
    }
}
