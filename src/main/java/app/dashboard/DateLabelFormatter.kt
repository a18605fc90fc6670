/*
 * Turns a chart x value, read as epoch milliseconds, into a short date label, or an empty string
 * when formatting returns null.
 */
package app.dashboard

import app.dateselect.DateFormatter
import dateformat.DateFormatOption
import java.util.Date

internal object DateLabelFormatter : (Float) -> String {
    override fun invoke(value: Float): String {
        val date = Date(value.toLong())
        return DateFormatter.format(date, DateFormatOption.ShortDateFormat.SHORT) ?: ""
    }
}
