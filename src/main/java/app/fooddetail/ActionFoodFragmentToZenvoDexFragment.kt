/*
 * Navigation directions from the food screen to the ZenvoDex screen, carrying one required
 * argument that arguments places under the key argument in a new Bundle on each read.
 */
package app.fooddetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexContracts
import java.io.Serializable

data class ActionFoodFragmentToZenvoDexFragment(
  val argument: ZenvoDexContracts.Argument
) : NavDirections {
  override val actionId: Int get() = R.id.action_foodFragment_to_zenvoDexFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Stores the argument as Parcelable if its type implements it, otherwise as Serializable; a
    // type with neither makes every read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(ZenvoDexContracts.Argument::class.java)) {
      result.putParcelable("argument", this.argument as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZenvoDexContracts.Argument::class.java)) {
      result.putSerializable("argument", this.argument as Serializable)
    } else {
      throw UnsupportedOperationException(ZenvoDexContracts.Argument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
