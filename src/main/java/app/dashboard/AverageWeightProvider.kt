/*
 * Averages the non-null weights of the entries, treats that average as pounds, converts it to the
 * desired unit and rounds it to 0.1, giving null when no entry has a weight.
 */
package app.dashboard

import app.model.unit.WeightUnit
import app.util.roundToNearest
import app.util.safeDivide
import app.util.safeMultiply
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

internal class AverageWeightProvider(private val weightEntries: List<WeightEntryModel>, private val desiredUnit: WeightUnit) : () -> Double? {
    override fun invoke(): Double? = weightEntries.mapNotNull { it.weight }.takeIf { it.isNotEmpty() }?.average()?.let { value ->
        when (Pair<WeightUnit, WeightUnit>(WeightUnit.Pounds, desiredUnit)) {
            // For example, weights 150 and 160 average 155, and safeDivide(155, 2.20462) gives
            // about 70.31 before rounding.
            WeightUnit.Pounds to WeightUnit.Kilograms -> safeDivide(value, 2.20462)
            WeightUnit.Kilograms to WeightUnit.Pounds -> safeMultiply(value, 2.20462)
            else -> value
        }
    }?.roundToNearest(0.1)
}
