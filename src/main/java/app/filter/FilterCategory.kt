/*
 * Fixed filter categories, each a Serializable singleton object holding a string key.
 */
package app.filter

import java.io.Serializable
import java.util.Objects

sealed class FilterCategory(val key: String) : Serializable {
    object DietaryCategory : FilterCategory(key = "dietary")
    object MealCategory : FilterCategory(key = "meal")

    companion object;

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A null or another subclass is never equal, so class plus key decides equality, and
            // hashCode uses the key to stay consistent with it.
            other?.javaClass != javaClass -> false
            else -> if (other is FilterCategory) key == other.key else super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(key)
    }
}
