// Stands in for ical4j's BYDAY recurrence rule under a renamed name: a expands or limits a date list.
package wv

import net.fortuna.ical4j.model.DateList
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.WeekDayList
import net.fortuna.ical4j.transform.recurrence.ByDayRule
import tv.e_2
import java.util.Optional

class d_2(dayList: WeekDayList, frequency: Recur.Frequency, weekStartDay: Optional<WeekDay.Day>) {
    private val rule = ByDayRule(dayList, frequency, weekStartDay)

    fun a(dates: DateList): e_2 = e_2.of(rule.transform(dates), dates.type)
}
