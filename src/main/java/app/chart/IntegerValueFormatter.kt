/*
 * Formats chart values as whole numbers: the value is rounded to the nearest Int (2.5 gives 3)
 * before formatInt.
 */
package app.chart

import app.search.formatInt
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class IntegerValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toDouble().roundToInt().formatInt()
    }
}
