package app.ixsavio.chart

import app.util.roundToMultiple
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

internal class AverageWeightSummary(private val entries: List<WeightEntryModel>) : () -> Double? {
    override fun invoke(): Double? {
        val weightDataPoints = entries.mapNotNull { weightEntry ->
            weightEntry.weight
        }

        // Null weights are dropped first. An empty list gives a null average.
        return weightDataPoints.takeIf { it.isNotEmpty() }?.average()?.roundToMultiple(0.1)
    }
}
