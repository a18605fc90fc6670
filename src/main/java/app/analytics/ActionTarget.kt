/*
 * Lists action targets as singletons of one sealed class, each carrying a label built by ofString;
 * equals and hashCode depend only on the wrapped value.
 */
package app.analytics

import java.io.Serializable
import java.util.Objects

sealed class ActionTarget(val value: AnalyticsValue) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Each object is its own class, so this check makes the four targets pairwise unequal
        // before any value is compared.
        if (other?.javaClass != javaClass) return false

        return if (other is ActionTarget) {
            value == other.value
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    object EditTargets : ActionTarget(ofString("Edit Targets"))
    object ShopMeals : ActionTarget(ofString("Shop Meals"))
    object LogFood : ActionTarget(ofString("Log Food"))
    object LogWeight : ActionTarget(ofString("Log Weight"))
}
