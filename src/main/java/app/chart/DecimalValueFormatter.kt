/*
 * Formats chart values by applying roundToMultiple(0.1) to the value and then formatDouble to the
 * result.
 */
package app.chart

import app.search.formatDouble
import app.util.roundToMultiple
import com.github.mikephil.charting.formatter.ValueFormatter

class DecimalValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val roundedValue = value.toDouble().roundToMultiple(0.1)
            return roundedValue.formatDouble()
    }
}
