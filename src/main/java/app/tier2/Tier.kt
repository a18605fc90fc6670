/*
 * Six fixed levels numbered 1 to 6. Equality needs the same class and number, so a deserialized
 * copy equals its singleton and hashes the same.
 */
package app.tier2

import java.io.Serializable
import java.util.Objects

sealed class Tier(val value: Int) : Serializable {
    object Level1 : Tier(1)
    object Level2 : Tier(2)
    object Level3 : Tier(3)
    object Level4 : Tier(4)
    object Level5 : Tier(5)
    object Level6 : Tier(6)

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else javaClass == other?.javaClass && if (other is Tier) value == other.value else super.equals(other)

    override fun hashCode(): Int = Objects.hash(value)

    companion object
}
