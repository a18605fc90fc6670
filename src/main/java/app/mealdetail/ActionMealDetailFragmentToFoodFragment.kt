/*
 * Builds the navigation action from the meal detail screen to the food screen, carrying one
 * FoodDetailContracts.Argument. The arguments getter creates a new Bundle on each read and stores
 * the argument under the key "argument".
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import java.io.Serializable

data class ActionMealDetailFragmentToFoodFragment(val argument: FoodDetailContracts.Argument) : NavDirections {
    override val actionId: Int = R.id.action_mealDetailFragment_to_foodFragment

    // Navigation arguments.
    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // The check is on the declared class, not the runtime instance, so every call takes
            // the same branch. If the type is both Parcelable and Serializable, the Parcelable
            // path wins.
            if (Parcelable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
                bundle.putParcelable("argument", argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
                bundle.putSerializable("argument", argument as Serializable)
            } else {
                // Reached only when the argument type implements neither interface, and then every
                // read of arguments throws.
                throw UnsupportedOperationException(
                    FoodDetailContracts.Argument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
