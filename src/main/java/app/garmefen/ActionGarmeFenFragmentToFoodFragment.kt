/*
 * Describes the navigation action R.id.action_garmeFenFragment_to_foodFragment and packs its one
 * argument into a fresh Bundle under the key "argument" each time arguments is read.
 */
package app.garmefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts.Argument

data class ActionGarmeFenFragmentToFoodFragment(
    val argument: Argument
) : NavDirections {
    override val actionId: Int get() = R.id.action_garmeFenFragment_to_foodFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putSerializable("argument", this.argument as java.io.Serializable)
        } else {
          	throw UnsupportedOperationException(Argument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
