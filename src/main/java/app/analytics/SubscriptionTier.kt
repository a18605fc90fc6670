package app.analytics

import java.io.Serializable
import java.util.Objects

/**
 * Represents the various user tiers used for analytic data
 */
sealed class SubscriptionTier(
    /**
     * The label to associate with the analytic data for this SubscriptionTier
     */
    val label: AnalyticsValue
): Serializable {

    // SubscriptionTiers used to represent the various tiers of users
    /**
     * Represents a user with no active subscription
     */
    class FreeTier : SubscriptionTier(label = "Free".makeAnalyticsValue()) {
        companion object {
            /**
             * The singleton instance of a FreeTier which represents a user with no
             * active subscription
             */
            val instance = FreeTier()
        }
    }

    /**
     * Represents a user with an active premium subscription
     */
    class PremiumTier : SubscriptionTier(
        label = "Premium".makeAnalyticsValue()) {
        companion object {
            /**
             * The singleton instance of a PremiumTier which represents a user with an
             * active premium subscription
             */
            val instance = PremiumTier()
        }
    }

    // Override the equals function to ensure that an instance of this class
    //  isn't equal to an instance of a class that inherits from this class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is check, so a subclass with the
        // same label is never equal. A null other has a null class and returns false.
        if (javaClass != other?.javaClass) return false
        return if (other is SubscriptionTier) {
            this.label == other.label
        } else {
            super.equals(other)
        }
    }

    // Overriding hashCode due to overriding equals
    override fun hashCode(): Int {
        // Hashes only the label, which matches equals, so every FreeTier instance shares one hash.
        return Objects.hash(label)
    }
}
