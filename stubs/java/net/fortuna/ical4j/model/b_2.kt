// Stands in for ical4j's WeekDay constants under renamed names: c..i are Sunday to Saturday, a_2
// holds the week-start days, and b gives the weekday of a calendar.
package net.fortuna.ical4j.model

import java.util.Calendar

object b_2 {
    @JvmField val c: WeekDay = WeekDay.SU
    @JvmField val d: WeekDay = WeekDay.MO
    @JvmField val e: WeekDay = WeekDay.TU
    @JvmField val f: WeekDay = WeekDay.WE
    @JvmField val g: WeekDay = WeekDay.TH
    @JvmField val h: WeekDay = WeekDay.FR
    @JvmField val i: WeekDay = WeekDay.SA

    @JvmStatic
    fun b(calendar: Calendar): WeekDay = WeekDay.getWeekDay(calendar)

    object a_2 {
        @JvmField val MO: WeekDay.Day = WeekDay.Day.MO
    }
}
