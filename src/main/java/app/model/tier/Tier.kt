/*
 * Defines four serializable tier objects that hold the numbers 1 to 4. Equality needs the same
 * runtime class and value, and hashCode hashes only that value.
 */
package app.model.tier

import java.io.Serializable
import java.util.Objects

sealed class Tier(val value: Int) : Serializable {

    object TierOne : Tier(1)
    object TierTwo : Tier(2)
    object TierThree : Tier(3)
    object TierFour : Tier(4)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return when (other) {
            is Tier -> this.value == other.value
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    companion object
}
