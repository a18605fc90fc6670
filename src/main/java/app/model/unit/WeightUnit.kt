/*
 * A closed set of weight units, each carrying its string code. Equality checks the runtime class
 * and then the code, so a deserialized copy of an object still equals the singleton.
 */
package app.model.unit

import java.io.Serializable
import java.util.Objects

sealed class WeightUnit(val value: String) : Serializable {

    companion object

    object Pounds : WeightUnit("lbs")
    object Kilograms : WeightUnit("kg")

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> {
            when (other) {
                is WeightUnit -> value == other.value
                else -> super.equals(other)
            }
        }
    }

    override fun hashCode() = Objects.hash(value)
}
