/*
 * Two serializable singleton states, each carrying a label that equality and hashing use.
 */
package app.status

import java.io.Serializable
import java.util.Objects

sealed class CompletionStatus(val label: String) : Serializable {
    object Completed : CompletionStatus(label = "completed")

    object Incomplete : CompletionStatus(label = "incomplete")

    companion object {}
    /**
     * Class and label decide equality, not identity, so a deserialized copy equals its singleton.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is CompletionStatus)
            label == other.label else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(label)
}
