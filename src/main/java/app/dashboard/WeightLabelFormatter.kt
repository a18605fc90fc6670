/*
 * Labels axis values by rounding to an Int, e.g. 70.6 to 71.
 */
package app.dashboard

import app.search.formatInt
import kotlin.math.roundToInt

internal object WeightLabelFormatter : (Float) -> String {
    override fun invoke(value: Float): String {
        return value.roundToInt().formatInt()
    }
}
