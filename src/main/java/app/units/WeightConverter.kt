/*
 * Converts weights between pounds and kilograms; any other pair of units, including two identical
 * units, returns the value unchanged.
 */
package app.units

import app.model.unit.WeightUnit
import app.util.NullableMath

object WeightConverter {
    @JvmStatic
    fun convert(value: Double?, currentUnit: WeightUnit, desiredUnit: WeightUnit): Double? {
        if (currentUnit to desiredUnit == WeightUnit.Pounds to WeightUnit.Kilograms)
            // For example, 10 pounds divided by 2.20462 gives about 4.536 kilograms.
            return NullableMath.divide(value, 2.20462)
        if (currentUnit to desiredUnit == WeightUnit.Kilograms to WeightUnit.Pounds)
            return NullableMath.multiply(value, 2.20462)
        return value
    }
}
