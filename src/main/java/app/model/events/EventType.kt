package app.model.events

import java.io.Serializable
import java.util.Objects

/**
 * Equality uses value, not identity, because Serializable objects can come back as new instances
 * after deserialization.
 */
sealed class EventType(val value: String) : Serializable {
    object Search : EventType("search")
    object Created : EventType("created")
    object Delivered : EventType("delivered")
    object Generated : EventType("generated")
    // Just add a new instance for each new type of event

    companion object {

    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Handle null and non-EventType instances
        if (other?.javaClass != javaClass) return false
        return if(other is EventType) {
            value == other.value
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same field equals compares.
        return Objects.hash(value)
    }
}
