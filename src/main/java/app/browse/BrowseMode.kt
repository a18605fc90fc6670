package app.browse

import java.io.Serializable
import java.util.Objects

sealed class BrowseMode(val value: String) : Serializable {
    object Standard : BrowseMode("standard")
    object Explore : BrowseMode("explore")
    object NoStoresAvailable : BrowseMode("no_stores_available")
    object VendorUnavailable : BrowseMode("vendor_unavailable")

    /**
     * Equality is by class and value, so a deserialized copy of a mode equals the object.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else javaClass == other?.javaClass && if (other is BrowseMode) value == other.value else super.equals(other)

    override fun hashCode(): Int = Objects.hash(value)

    companion object {
        /** The mode a link opened the app in, if any; null for the usual start. */
        var current: BrowseMode? = null
    }
}
