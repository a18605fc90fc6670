/*
 * Models meal kinds as a serializable sealed hierarchy of four fixed objects plus Custom, which
 * carries a free name. Exhaustive when blocks map each kind to a drawable and a localized display
 * name. Equality compares the runtime class and the label, so two Custom values with the same name
 * are equal.
 */
package app.meal.kind

import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import java.io.Serializable
import java.util.Objects

sealed class MealType(val label: String) : Serializable {

    object Breakfast : MealType("breakfast")
    object Lunch : MealType("lunch")
    object Dinner : MealType("dinner")
    /**
     * Snack's label is "other", not "snack", so code that matches on labels sees that value.
     */
    object Snack : MealType("other")
    class Custom(mealName: String) : MealType(mealName)

    fun iconResId(): Int {
        return when (this) {
            is Breakfast -> R.drawable.common_icon_eggs
            is Lunch -> R.drawable.common_icon_fish
            is Dinner -> R.drawable.common_icon_cooking_pot
            is Snack -> R.drawable.common_icon_grapes
            is Custom -> R.drawable.common_icon_fork_and_knife
        }
    }

    /**
     * Every Custom value shows the same custom string resource rather than its own mealName, which
     * survives only in label.
     */
    fun displayName(): String {
        return when (this) {
            is Breakfast -> RootApp.shared.getString(R.string.meal_type_breakfast)
            is Lunch -> RootApp.shared.getString(R.string.meal_type_lunch)
            is Dinner -> RootApp.shared.getString(R.string.meal_type_dinner)
            is Snack -> RootApp.shared.getString(R.string.meal_type_snack)
            is Custom -> RootApp.shared.getString(R.string.meal_type_custom)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return when (other) {
            is MealType -> this.label == other.label
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(label)
    }

    companion object
}
