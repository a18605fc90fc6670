package progress

import java.io.Serializable
import java.util.Objects

/**
 * The current progress status of a given item
 */
sealed class ProgressStatus(val value: String): Serializable {

    /**
     * The item's progress has not begun
     */
    object NotStarted: ProgressStatus("not_started")

    /**
     * The item's progress has started
     */
    object InProgress: ProgressStatus("in_progress")

    /**
     * The item's progress has completed
     */
    object Completed: ProgressStatus("completed")

    /**
     * Compares class and value instead of identity, so a copy made by Java deserialization still
     * equals its singleton object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ProgressStatus
        return value == other.value
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    companion object
}
