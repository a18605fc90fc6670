/*
 * Describes the navigation step from the barcode scanner to the food detail screen, which carries
 * one food-detail argument. The arguments getter builds a new Bundle on each read and stores that
 * argument under the key "argument". Equality, hash and string form depend only on that argument.
 */
package barcodescanner

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R.id as ViewIds
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionBarcodeScannerFragmentToFoodFragment(
  val argument: FoodDetailContracts.Argument
) : NavDirections {
  override val actionId: Int get() = ViewIds.action_barcodeScannerFragment_to_foodFragment

  @Suppress("UNCHECKED_CAST")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class implementing both is stored as
    // Parcelable. If it implements neither, reading arguments throws instead of returning an empty
    // Bundle.
    if (Parcelable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
      result.putParcelable("argument", this.argument as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
      result.putSerializable("argument", this.argument as Serializable)
    } else {
      throw UnsupportedOperationException(FoodDetailContracts.Argument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionBarcodeScannerFragmentToFoodFragment) return false
    if (argument != other.argument) return false
    return true
  }

  override fun hashCode(): Int {
    var result = argument.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionBarcodeScannerFragmentToFoodFragment(argument=$argument)"
  }
}
