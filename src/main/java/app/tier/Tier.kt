/*
 * Six serializable tier singletons, each holding a level from 1 to 6.
 */
package app.tier

import java.io.Serializable
import java.util.Objects

sealed class Tier(val level: Int) : Serializable {

    object TierOne : Tier(1)
    object TierTwo : Tier(2)
    object TierThree : Tier(3)
    object TierFour : Tier(4)
    object TierFive : Tier(5)
    object TierSix : Tier(6)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Only instances of the same object class are equal, which also holds for a deserialized
         * copy. hashCode uses the level, so equal tiers hash alike.
         */
        if (other?.javaClass != javaClass) return false

        return when (other) {
            is Tier -> (level == other.level)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(level)

    companion object {}
}
