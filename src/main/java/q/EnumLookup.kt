// The weekday with a Calendar day number (an outlined lookup of the app, under its renamed package).
package q

import app.weekday.Weekday

object EnumLookup {
    @JvmStatic
    fun find(companion: Weekday.Companion, dayIndex: Int): Weekday? =
        listOf(Weekday.Sunday, Weekday.Monday, Weekday.Tuesday, Weekday.Wednesday, Weekday.Thursday, Weekday.Friday, Weekday.Saturday)
            .firstOrNull { it.dayIndex == dayIndex }
}
