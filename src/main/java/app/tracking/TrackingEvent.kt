/*
 * Tracking event kinds, each a singleton object carrying a name. Equality compares exact class and
 * name, and hashCode hashes the name, so equal events share a hash.
 */
package app.tracking

import java.util.Objects

sealed class TrackingEvent(val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is TrackingEvent) name == other.name else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(name)

    object LogEvent: TrackingEvent("log")
    object FoodDetailEvent: TrackingEvent("food_detail")
    object StoreFeedEvent: TrackingEvent("store_feed")

    companion object
}
