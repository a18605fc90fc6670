/*
 * Describes the navigation action from search to the food detail screen, passing one
 * FoodDetailContracts.Argument. Each read of arguments builds a new Bundle with that value under
 * the key "argument", and the receiving screen must read it back by the same key.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import java.io.Serializable

data class ActionSearchFragmentToFoodFragment(
  val argument: FoodDetailContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_foodFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
        __result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
        __result.putSerializable("argument", this.argument as Serializable)
      } else {
        // This is thrown when arguments is read, not when the action is constructed, if the
        // Argument type implements neither Parcelable nor Serializable.
        throw UnsupportedOperationException(FoodDetailContracts.Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
