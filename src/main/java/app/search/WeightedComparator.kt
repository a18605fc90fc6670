package app.search

import app.weekday.Weekday

class WeightedComparator<T>(private val reference: Weekday) : Comparator<Weekday> {
    /**
     * Days before the reference score seven higher. With reference 3, index 1 scores 11 and index 4
     * scores 7.
     */
    override fun compare(first: Weekday, second: Weekday): Int = compareValues(
        first.dayIndex + if (first.dayIndex < reference.dayIndex) reference.dayIndex + 7 else reference.dayIndex,
        second.dayIndex + if (second.dayIndex < reference.dayIndex) reference.dayIndex + 7 else reference.dayIndex
    )
}
