package app.util

import app.weekday.Weekday
import java.util.Date

/** The weekday of this date in the default time zone. */
val Date.weekDay: Weekday
    get() = getWeekDay()
