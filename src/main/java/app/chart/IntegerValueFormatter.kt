package app.chart

import app.search.formatInt
import chartformat.LabelFormatter
import kotlin.math.roundToInt

class IntegerValueFormatter : LabelFormatter() {

    override fun formatLabel(value: Float): String {
        // Rounds to the nearest whole number with ties going up, so 72.5 gives 73.
        return value.toDouble().roundToInt().formatInt()
    }
}
