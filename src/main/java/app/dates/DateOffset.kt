package app.dates

import java.util.Date
import java.util.Objects

class DateOffset(val calendarField: Int, val amount: Int) {

    companion object {
        /** An offset of whole days. */
        @JvmStatic
        fun of(days: Int): DateOffset = DateOffset(DAY_FIELD, days)
    }

    init {
        // Both shifts are computed on construction; their results are not kept
        shift(Date(), -amount)
        shift(Date(), amount)
    }

    /**
     * Uses the shared DateUtils calendar, under its lock. With delta equal to amount it gives the
     * same result as DateUtils.addOffset.
     */
    fun shift(date: Date, delta: Int): Date = synchronized(DateUtils) {
        DateUtils.calendar.time = date
        DateUtils.calendar.add(calendarField, delta)
        DateUtils.calendar.time
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is DateOffset &&
            this.calendarField == other.calendarField &&
            this.amount == other.amount
    }

    /**
     * The two hashes are multiplied, so any offset whose field or amount is 0 hashes to 0.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(this.calendarField) *
            Objects.hashCode(this.amount)
    }

}
