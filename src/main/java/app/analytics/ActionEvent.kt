/*
 * Defines action events as singletons of one sealed class, each wrapping a label string made by
 * ofString.
 */
package app.analytics

import java.io.Serializable
import java.util.Objects

sealed class ActionEvent(val value: AnalyticsValue) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Differing runtime classes never match, so ShopMeals here never equals
        // ActionTarget.ShopMeals despite the identical label.
        if (other?.javaClass != javaClass) return false

        return if (other is ActionEvent) {
            value == other.value
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    object GetPlan : ActionEvent(ofString("Get Plan"))
    object ShopMeals : ActionEvent(ofString("Shop Meals"))
    object TrackNutrition : ActionEvent(ofString("Track Nutrition"))
}
