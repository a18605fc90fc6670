/*
 * Defines channel attributes as singletons wrapping string labels, with the same class-and-value
 * equality as the other sealed label types.
 */
package app.analytics

import java.io.Serializable
import java.util.Objects

sealed class ChannelAttribute(val value: AnalyticsValue) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return if (other is ChannelAttribute) {
            value == other.value
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    object Email : ChannelAttribute(ofString("Email")) {
        /**
         * Java deserialization calls readResolve, so a deserialized Email is swapped for this
         * singleton rather than kept as a second copy.
         */
        private fun readResolve(): Any = Email
    }
    object Facebook : ChannelAttribute(ofString("Facebook")) {
        private fun readResolve(): Any = Facebook
    }
}
