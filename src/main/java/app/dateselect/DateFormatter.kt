/*
 * Turns a Date into text using the option's pattern in the default locale, and returns null for a
 * null date. When relative is true, a date falling yesterday, today or tomorrow becomes that word
 * instead.
 */
package app.dateselect

import dateformat.DateFormatOption
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
  companion object {
    val instance: DateFormatter = DateFormatter()
    fun format(date: Date?, formatOption: DateFormatOption = DateFormatOption.WeekdayDateFormat.WEEKDAY, relative:Boolean=false): String? {
      return date?.let {
        val formatter = SimpleDateFormat(formatOption.pattern, Locale.getDefault())
        when {
          // Each check converts the instant to a calendar date in the system zone. A time of 23:30
          // the previous day therefore gives Yesterday, whatever the hour.
          relative && ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now().minusDays(1L))->  "Yesterday"
          relative && ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now())->"Today"
          relative && ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now().plusDays(1L))->   "Tomorrow"
          else->formatter.format(it)
        }
      }
    }
  }
}
