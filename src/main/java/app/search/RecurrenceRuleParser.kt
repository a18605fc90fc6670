/*
 * Pairs an a_2 recurrence with its frequency, start date and week start. One constructor builds
 * the a_2 from a frequency and two dates, adding a one-day WeekDayList for weekly rules. The other
 * passes an RRULE string to a_2 with DTSTART cut out, then scans the raw string again to recover
 * DTSTART as startDate.
 */
package app.search

import app.util.weekDay
import app.weekday.Weekday
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.a_2
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.WeekDayList

class RecurrenceRuleParser {
    var startDate: Date? = null
    val frequency: Recur.Frequency
    val recur: a_2
    var weekStart: Date?

    constructor(frequency: Recur.Frequency, startDate: Date?, weekStart: Date?) {
        // Only WEEKLY gets a day list. A Wednesday start gives [WE], and a null startDate gives an
        // empty list rather than null.
        val days = when (frequency) {
            Recur.Frequency.WEEKLY -> WeekDayList(
                *listOfNotNull(
                    when (startDate?.weekDay) {
                        Weekday.Monday -> WeekDay.MO
                        Weekday.Tuesday -> WeekDay.TU
                        Weekday.Wednesday -> WeekDay.WE
                        Weekday.Thursday -> WeekDay.TH
                        Weekday.Friday -> WeekDay.FR
                        Weekday.Saturday -> WeekDay.SA
                        Weekday.Sunday -> WeekDay.SU
                        null -> null
                    }
                ).toTypedArray()
            )
            else -> null
        }

        this.frequency = frequency
        val builder = a_2(null as a_2.a?)
        builder.b = frequency
        builder.c = weekStart
        builder.d = null
        builder.e = 1
        builder.f_4 = null
        builder.g = null
        builder.h = null
        builder.i = days
        builder.j = null
        builder.k = null
        builder.l = null
        builder.m = null
        builder.n = null
        builder.p = WeekDay.Day.MO
        builder.g()
        builder.d()
        recur = builder
        this.startDate = startDate
        this.weekStart = recur.c
    }

    constructor(rrule: String?) {
        recur = a_2(cropRRule(rrule))
        frequency = recur.b
        weekStart = recur.c

        // Splitting on ';' and '=' turns "FREQ=DAILY;DTSTART=X" into FREQ, DAILY, DTSTART, X, so
        // keys and values alternate. startDate stays null when there is no DTSTART key.
        rrule?.split("[;=]".toRegex())?.dropLastWhile { it.isEmpty() }?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                when (iterator.next()) {
                    "DTSTART" -> {
                        // The value following the DTSTART key is the start date
                        val value = iterator.next()
                        // A value with a time part becomes a UTC DateTime, and a date-only value
                        // becomes a Date.
                        if (value.contains("T")) {
                            startDate = DateTime(value).apply { isUtc = true }
                        } else {
                            startDate = Date(value)
                        }
                        continue
                    }
                }
            }
        }
    }

    /**
     * Strips the RRULE: prefix and DTSTART so a_2 gets only the rule. For example,
     * "RRULE:FREQ=DAILY;DTSTART=X;COUNT=3" becomes "FREQ=DAILY;COUNT=3".
     */
    private fun cropRRule(rrule: String?) =
        rrule?.replace("RRULE:", "")
            ?.replace("(?=;DTSTART)(;[^;]*)(?=;)".toRegex(), "")
            ?.let {
                // A trailing DTSTART has no following ';', so the first pattern misses it. This
                // one cuts from ";DTSTART" to the end, so "FREQ=DAILY;DTSTART=X" becomes
                // "FREQ=DAILY".
                if (it.contains("DTSTART")) {
                    it.replace("(?=;DTSTART)(.*)?(?=$)".toRegex(), "")
                } else {
                    it
                }
            }
}
