package app.dates

import java.util.Calendar
import java.util.Date

// Receiver forms of the DateUtils helpers, and day offsets written as 7.days.

val Int.days: DateOffset
    get() = DateOffset.of(this)

fun Date.addOffset(offset: DateOffset): Date = DateUtils.addOffset(this, offset)

fun Date.subtractOffset(offset: DateOffset): Date = DateUtils.subtractOffset(this, offset)

fun Date.subtract(offset: DateOffset): Date = DateUtils.subtractOffset(this, offset)

fun Date.startOfDay(): Date = DateUtils.startOfDay(this)

fun Date.endOfDay(): Date = DateUtils.endOfDay(this)

/** The calendar field that day offsets move. */
internal const val DAY_FIELD = Calendar.DATE
