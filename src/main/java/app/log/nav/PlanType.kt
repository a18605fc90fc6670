/*
 * Names two plan kinds, each tied to a fixed string key.
 */
package app.log.nav

import java.util.Objects

sealed class PlanType(val key: String) {

    object Upgrade : PlanType("upgrade")

    object MealPlan : PlanType("meal_plan")

    /**
     * Equality needs the same runtime class and the same key. Both subtypes are objects, so each
     * equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        if (other?.javaClass != javaClass)
            return false

        return if (other is PlanType) {
            key == other.key
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return when (this) {
            is Upgrade, is MealPlan -> Objects.hash(key)
        }
    }
}
