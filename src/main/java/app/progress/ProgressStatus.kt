/*
 * Fixed progress states, each a Serializable singleton object with a string key.
 */
package app.progress

import java.io.Serializable
import java.util.Objects

sealed class ProgressStatus(val key: String) : Serializable {
    object NotStartedStatus : ProgressStatus(key = "not_started")
    object InProgressStatus : ProgressStatus(key = "in_progress")
    object CompletedStatus : ProgressStatus(key = "completed")

    companion object;

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A null or another subclass fails here, so two statuses match only by class and key;
            // CompletedStatus never equals InProgressStatus.
            other?.javaClass != javaClass -> false
            else -> if (other is ProgressStatus) key == other.key else super.equals(other)
        }
    }

    /**
     * Hashes the key alone, consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(key)
    }
}
