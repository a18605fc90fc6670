// Stands in for ical4j's Dates utility under a renamed name: d gives a calendar for a date, g a
// date or date-time of the given value type.
package jp

import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.parameter.Value
import net.fortuna.ical4j.util.Dates
import tv.f_2
import java.util.Calendar

object a_2 {
    @JvmStatic
    fun d(date: java.util.Date): Calendar = Dates.getCalendarInstance(date as? net.fortuna.ical4j.model.Date ?: net.fortuna.ical4j.model.Date(date))

    @JvmStatic
    fun g(date: java.util.Date, type: Value): net.fortuna.ical4j.model.Date {
        val value = Dates.getInstance(date, type)
        return if (value is DateTime) f_2(value).also { it.f(value.isUtc) } else value
    }
}
