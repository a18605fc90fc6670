/*
 * Models the seven days as serializable singletons, numbered 1 for Sunday through 7 for Saturday.
 * Each one has a localized name from app string resources and maps to a threetenbp DayOfWeek.
 * Equality and hashing go by class and day index, so a deserialized copy still equals its
 * singleton.
 */
package app.weekday

import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import org.threeten.bp.DayOfWeek
import java.io.Serializable
import java.util.Objects

sealed class Weekday(val dayIndex: Int) : Serializable {

    /**
     * Numbering starts at Sunday, unlike DayOfWeek where Monday is 1, so convert with toDayOfWeek
     * rather than by index.
     */
    object Sunday : Weekday(1)
    object Monday : Weekday(2)
    object Tuesday : Weekday(3)
    object Wednesday : Weekday(4)
    object Thursday : Weekday(5)
    object Friday : Weekday(6)
    object Saturday : Weekday(7)

    /**
     * Looks the string up through RootApp.shared on each access, so the text follows the app's
     * current resources.
     */
    val displayName: String
        get() = when (this) {
            Sunday -> RootApp.shared.getString(R.string.weekday_sunday)
            Monday -> RootApp.shared.getString(R.string.weekday_monday)
            Tuesday -> RootApp.shared.getString(R.string.weekday_tuesday)
            Wednesday -> RootApp.shared.getString(R.string.weekday_wednesday)
            Thursday -> RootApp.shared.getString(R.string.weekday_thursday)
            Friday -> RootApp.shared.getString(R.string.weekday_friday)
            Saturday -> RootApp.shared.getString(R.string.weekday_saturday)
        }

    fun toDayOfWeek(): DayOfWeek = when (this) {
        Sunday -> DayOfWeek.SUNDAY
        Monday -> DayOfWeek.MONDAY
        Tuesday -> DayOfWeek.TUESDAY
        Wednesday -> DayOfWeek.WEDNESDAY
        Thursday -> DayOfWeek.THURSDAY
        Friday -> DayOfWeek.FRIDAY
        Saturday -> DayOfWeek.SATURDAY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass)
            return false

        return if (other is Weekday) {
            dayIndex == other.dayIndex
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(dayIndex)
    }

    companion object
}
