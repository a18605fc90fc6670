/*
 * Names the kinds of diary log entry as singleton cases, each carrying a string name.
 */
package app.diary.entry

import java.io.Serializable
import java.util.Objects

sealed class LogEntryType(val name: String) : Serializable {
    object Meal : LogEntryType("meal")
    object Activity : LogEntryType("activity")
    object Water : LogEntryType("water")

    companion object {}

    /**
     * Equality goes by class and name, so a deserialized copy of a case equals its singleton, and
     * hashCode uses name to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (other !is LogEntryType) return super.equals(other)
        return name == other.name
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }
}
