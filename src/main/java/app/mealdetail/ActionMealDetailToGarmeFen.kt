/*
 * Navigation directions that carry a GarmeFenContracts.Argument from the meal detail screen along
 * one fixed action id, packing it into a Bundle under the key "argument" whenever navigation reads
 * its arguments.
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionMealDetailToGarmeFen(
    val argument: GarmeFenContracts.Argument
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check runs on the declared class, not the instance, so the same branch is taken on
        // every call; if Argument is neither Parcelable nor Serializable, reading arguments throws
        // instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
            bundle.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
            bundle.putSerializable("argument", this.argument as Serializable)
        } else {
            throw UnsupportedOperationException(GarmeFenContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_mealDetailFragment_to_garmeFenFragment
    }

    override fun toString(): String {
        return "ActionMealDetailFragmentToGarmeFenFragment(argument=$argument)"
    }
}
