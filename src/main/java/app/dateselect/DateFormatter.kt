package app.dateselect

import dateformat.DateFormatOption
import v10.d_2
import v10.e_2
import v10.o_2
import v10.r_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
  companion object {
    val instance: DateFormatter = DateFormatter()
    /**
     * A null date gives null. Otherwise it uses the option's pattern in the default locale.
     */
    fun format(date: Date?, formatOption: DateFormatOption = DateFormatOption.WeekdayDateFormat.WEEKDAY, relative:Boolean=false): String? {
      return date?.let {
        val formatter = SimpleDateFormat(formatOption.pattern, Locale.getDefault())
        when {
          // Relative labels apply only when relative is true. Other days still use the pattern.
          relative && r_2.ofInstant(d_2.ofEpochMilli(it.time), o_2.systemDefault()).toLocalDate().isEqual(e_2.now().minusDays(1L))->  "Yesterday"
          relative && r_2.ofInstant(d_2.ofEpochMilli(it.time), o_2.systemDefault()).toLocalDate().isEqual(e_2.now())->"Today"
          relative && r_2.ofInstant(d_2.ofEpochMilli(it.time), o_2.systemDefault()).toLocalDate().isEqual(e_2.now().plusDays(1L))->   "Tomorrow"
          else->formatter.format(it)
        }
      }
    }
  }
}
