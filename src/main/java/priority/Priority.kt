/*
 * Serializable sealed priority levels, Low 1, Medium 2 and High 3, whose equality and hash use
 * only value.
 */
package priority

import java.io.Serializable
import java.util.Objects

sealed class Priority(
    open val value: Int
) : Serializable {

    /**
     * A deserialized copy is a new instance of its object's class, yet it still equals the object
     * because both class and value match.
     */
    override fun equals(other: Any?): kotlin.Boolean =
        when {
            this === other -> true
            (other?.javaClass != javaClass) -> false
            (other is Priority) -> (value == other.value)
            else -> super.equals(other)
        }

    override fun hashCode(): Int = Objects.hash(value)

    object Medium : Priority(2)

    object Low : Priority(1)

    object High : Priority(3)

    companion object
}
