/*
 * Describes the navigation action from search to meal detail, carrying one
 * MealDetailContracts.Argument. Because it is a data class, two instances with equal arguments
 * compare equal. arguments packs the value into a new Bundle under "argument" on every read.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts
import java.io.Serializable

data class ActionSearchFragmentToMealDetailFragment(
  val argument: MealDetailContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_mealDetailFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // The cast cannot fail in this branch, because the class check has just shown the type is
      // Parcelable; the same holds for the Serializable branch below.
      if (Parcelable::class.java.isAssignableFrom(MealDetailContracts.Argument::class.java)) {
        __result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MealDetailContracts.Argument::class.java)) {
        __result.putSerializable("argument", this.argument as Serializable)
      } else {
        throw UnsupportedOperationException(MealDetailContracts.Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
