/*
 * Names a place kind by a type string: six fixed kinds plus CustomPlace, which carries any type.
 * It supplies English display text, a label and an icon resource. Equality and hashing go by
 * runtime class and type, so two CustomPlace("x") are equal while CustomPlace("home") differs from
 * HomePlace.
 */
package app.place

import com.calnolix.calnolix.R
import java.io.Serializable
import java.util.Objects

sealed class PlaceKind(val type: String) : Serializable {
    object HomePlace : PlaceKind("home")
    object WorkPlace : PlaceKind("work")
    object CurrentLocation : PlaceKind("current")
    object ApproxLocation : PlaceKind("approx")
    object ExplorePlace : PlaceKind("explore")
    object PickupPlace : PlaceKind("pickup")
    class CustomPlace(type: String) : PlaceKind(type)

    val displayName: String
        get() = when (this) {
            is HomePlace -> "Home"
            is WorkPlace -> "Work"
            is CurrentLocation -> "Your Location"
            is ApproxLocation -> "Near You"
            is ExplorePlace -> "Explore"
            is PickupPlace -> "Pickup"
            is CustomPlace -> type
        }

    val iconRes: Int
        get() = when (this) {
            // These branches compare with equals, so a deserialized copy of an object still
            // matches by its class and type.
            HomePlace -> R.drawable.common_icon_home
            WorkPlace -> R.drawable.common_icon_work
            CurrentLocation -> R.drawable.common_icon_navigation
            is CustomPlace, PickupPlace, ExplorePlace, ApproxLocation -> R.drawable.common_icon_marker
        }

    /**
     * Unlike displayName, a CustomPlace gets the fixed label Custom rather than its type.
     */
    val label: String
        get() = when (this) {
            is HomePlace -> "Home"
            is WorkPlace -> "Work"
            is CurrentLocation -> "Your Location"
            is ApproxLocation -> "Near You"
            is ExplorePlace -> "Explore"
            is PickupPlace -> "Pickup"
            is CustomPlace -> "Custom"
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != this.javaClass) {
            false
        } else if (other !is PlaceKind) {
            super.equals(other)
        } else {
            type == other.type
        }
    }

    override fun hashCode(): Int {
        // Hashing the type alone keeps equal kinds hashing alike.
        return Objects.hash(type)
    }

    companion object
}
