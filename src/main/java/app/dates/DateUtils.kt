package app.dates

import java.util.Calendar
import java.util.Date

object DateUtils {

    /**
     * One Calendar, created on first use, is shared by every method here and by DateOffset.shift;
     * each call sets its time first, so no state carries over between calls. The calls come from
     * several threads, so each holds the lock on DateUtils while it uses the calendar.
     */
    val calendar: Calendar by lazy { Calendar.getInstance() }

    fun startOfDay(date: Date): Date {
        return withFields(date, hour = 0, minute = 0, second = 0, millis = 0)
    }

    fun endOfDay(date: Date): Date {
        return withFields(date, hour = 23, minute = 59, second = 59, millis = 999)
    }

    @Synchronized
    fun subtractOffset(date: Date, offset: DateOffset): Date {
        calendar.time = date
        calendar.add(offset.calendarField, -offset.amount)
        return calendar.time
    }

    @Synchronized
    fun addOffset(date: Date, offset: DateOffset): Date {
        calendar.time = date
        calendar.add(offset.calendarField, offset.amount)
        return calendar.time
    }

    /**
     * One number per calendar day in the default zone, e.g. 20240315 for 15 March 2024.
     */
    @Synchronized
    fun dateKey(date: Date): Int {
        calendar.time = date
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DATE)
    }

    /**
     * An argument of -1 leaves that field unchanged. Year accepts 0 or more, but month and day
     * must be above 0 to be applied.
     */
    @Synchronized
    fun withFields(
            date: Date,
            year: Int = -1,
            month: Int = -1,
            day: Int = -1,
            hour: Int = -1,
            minute: Int = -1,
            second: Int = -1,
            millis: Int = -1): Date {

        calendar.time = date
        if (year > -1) calendar.set(Calendar.YEAR, year)
        // Month is 1-based here and Calendar is 0-based, so month = 3 sets index 2.
        if (month > 0) calendar.set(Calendar.MONTH, month - 1)
        if (day > 0) calendar.set(Calendar.DATE, day)
        if (hour > -1) calendar.set(Calendar.HOUR_OF_DAY, hour)
        if (minute > -1) calendar.set(Calendar.MINUTE, minute)
        if (second > -1) calendar.set(Calendar.SECOND, second)
        if (millis > -1) calendar.set(Calendar.MILLISECOND, millis)
        return calendar.time
    }
}
