// Stands in for ical4j's DateList under a renamed name: d sets UTC, c(zone) sets the time zone
// and c tells whether the list is in UTC.
package tv

import net.fortuna.ical4j.model.DateList
import net.fortuna.ical4j.model.TimeZone
import net.fortuna.ical4j.model.parameter.Value

class e_2(type: Value) : DateList(type) {
    val c: Boolean
        get() = isUtc

    fun d(utc: Boolean) = setUtc(utc)

    fun c(timeZone: TimeZone?) = setTimeZone(timeZone)

    companion object {
        /** A copy of a list that an ical4j rule returned, keeping its type and UTC flag. */
        @JvmStatic
        fun of(dates: DateList, type: Value): e_2 = e_2(type).also { copy ->
            if (dates.isUtc) copy.d(true)
            copy.addAll(dates)
        }
    }
}
