/*
 * Turns an axis value into a short date label by reading the float as epoch milliseconds. A null
 * format result becomes an empty label.
 */
package app.ixsavio.chart

import app.dateselect.DateFormatter
import dateformat.DateFormatOption
import java.util.Date

internal object DateLabelFormatter : (Float) -> String {
    override fun invoke(timestamp: Float): String {
        val date = Date(timestamp.toLong())
        return DateFormatter.format(
            date,
            DateFormatOption.ShortDateFormat.SHORT
        ).orEmpty()
    }
}
