/*
 * Rounds an axis value to the nearest Int before formatInt, so 4.5 shows as 5.
 */
package app.ixsavio.chart

import app.search.formatInt
import kotlin.math.roundToInt

internal object IntegerLabelFormatter : (Float) -> String {
    override fun invoke(value: Float): String {
        return value.roundToInt().formatInt()
    }
}
