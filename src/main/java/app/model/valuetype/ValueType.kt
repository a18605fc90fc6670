/*
 * A closed set of value types, each carrying its string code. Because equality compares the
 * runtime class and then the code, a copy rebuilt by deserialization still equals its singleton.
 */
package app.model.valuetype

import java.io.Serializable
import java.util.Objects

sealed class ValueType(val value: String) : Serializable {

    companion object

    object NextAvailable : ValueType("next_available")
    object ItemSpecific : ValueType("item_specific")

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> {
            when (other) {
                is ValueType -> value == other.value
                else -> super.equals(other)
            }
        }
    }

    override fun hashCode() = Objects.hash(value)
}
