// Stands in for ical4j's BYMONTHDAY recurrence rule under a renamed name: a expands or limits a
// date list.
package wv

import net.fortuna.ical4j.model.DateList
import net.fortuna.ical4j.model.NumberList
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.transform.recurrence.ByMonthDayRule
import tv.e_2
import java.util.Optional

class k_2(monthDayList: NumberList, frequency: Recur.Frequency, weekStartDay: Optional<WeekDay.Day>) {
    private val rule = ByMonthDayRule(monthDayList, frequency, weekStartDay)

    fun a(dates: DateList): e_2 = e_2.of(rule.transform(dates), dates.type)
}
