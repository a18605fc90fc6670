// Stands in for ical4j's WeekDayList under a renamed name.
package tv

import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.WeekDayList

class o_2(vararg days: WeekDay) : WeekDayList(*days)
