// Stands in for ical4j's DateTime under a renamed name: f sets UTC, b sets the time zone, and
// d.d tells whether the value is in UTC.
package tv

import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.TimeZone

open class f_2 : DateTime {
    constructor(value: String) : super(value)
    constructor(date: java.util.Date) : super(date)

    /** Whether this value is in UTC, as the d flag reads it. */
    class Time(@JvmField val d: Boolean)

    val d: Time
        get() = Time(isUtc)

    fun f(utc: Boolean) = setUtc(utc)

    fun b(timeZone: TimeZone?) = setTimeZone(timeZone)
}
