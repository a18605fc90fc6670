package lookup

import app.weekday.Weekday

/** The weekday with this Calendar day number (Sunday 1 to Saturday 7); null for any other. */
fun Weekday.Companion.fromDayIndex(dayIndex: Int?): Weekday? =
    listOf(
        Weekday.Sunday, Weekday.Monday, Weekday.Tuesday, Weekday.Wednesday,
        Weekday.Thursday, Weekday.Friday, Weekday.Saturday
    ).firstOrNull { it.dayIndex == dayIndex }
