/*
 * Wraps a date pattern string in a closed set of options: two fixed patterns, each with a shared
 * instance in its companion, and CustomDateFormat for any other pattern. Two options are equal
 * only when both class and pattern match, so CustomDateFormat("MMM d") does not equal
 * ShortDateFormat.SHORT. hashCode uses only the pattern, which stays consistent because equal
 * options have equal patterns.
 */
package dateformat

import java.io.Serializable
import java.util.Objects

/**
 * Serializable date format option.
 */
sealed class DateFormatOption(val pattern: String) : Serializable {
    class ShortDateFormat : DateFormatOption("MMM d") {
        companion object {
            @JvmField
            val SHORT: ShortDateFormat = ShortDateFormat()
        }
    }

    class WeekdayDateFormat : DateFormatOption("EEE, MMM d") {
        companion object {
            @JvmField
            val WEEKDAY: WeekdayDateFormat = WeekdayDateFormat()
        }
    }

    class CustomDateFormat(value: String) : DateFormatOption(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        return if (other is DateFormatOption) {
            val toKey = other.pattern
            val ownPattern = pattern
            ownPattern == toKey
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(pattern)
}
