package app.search

import tv.f_2
import java.util.Date

class DateStartRecurrence(date: Date) : f_2(date) {
    init {
        // The same call is made on date-time DTSTART values in RecurrenceRuleParser.
        f(true)
    }
}
