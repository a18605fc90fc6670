package dates

import app.dates.DateUtils
import java.util.Date

/**
 * Brings dates logged at different times of one day to the same instant, the start of that day.
 */
object DateNormalizer {
    fun normalize(date: Date): Date = DateUtils.startOfDay(date)
}
