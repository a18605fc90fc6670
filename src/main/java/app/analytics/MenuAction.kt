/*
 * Holds menu actions as singletons of a sealed class, with MenuItem its one member, compared by
 * runtime class and wrapped value.
 */
package app.analytics

import java.io.Serializable
import java.util.Objects

sealed class MenuAction(val value: AnalyticsValue) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of other classes, including other label types with the same text, never compare
        // equal.
        if (other?.javaClass != javaClass) return false

        return if (other is MenuAction) {
            value == other.value
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    object MenuItem : MenuAction(ofString("Menu Item"))
}
