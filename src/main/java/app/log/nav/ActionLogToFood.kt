/*
 * Directions for the action action_logFragment_to_foodFragment. The single
 * FoodDetailContracts.Argument is placed under the key "argument" in a new Bundle on each read.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import java.io.Serializable

data class ActionLogToFood(val argument: FoodDetailContracts.Argument) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_foodFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable wins over Serializable. The test is made on the declared class, so once a
      // branch is chosen the cast on the instance cannot fail.
      if (Parcelable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        // Reached only when the Argument type implements neither interface. The error then appears
        // each time arguments is read.
        throw UnsupportedOperationException(FoodDetailContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionLogFragmentToFoodFragment(argument=$argument)"
}
