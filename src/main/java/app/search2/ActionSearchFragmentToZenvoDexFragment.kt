/*
 * Describes the navigation action from search to the ZenvoDex screen with one
 * ZenvoDexContracts.Argument. actionId selects the graph action. arguments stores the value in a
 * new Bundle under "argument", choosing Parcelable or Serializable storage from the declared type.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexContracts
import java.io.Serializable

data class ActionSearchFragmentToZenvoDexFragment(
  val argument: ZenvoDexContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_zenvoDexFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ZenvoDexContracts.Argument::class.java)) {
        __result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ZenvoDexContracts.Argument::class.java)) {
        __result.putSerializable("argument", this.argument as Serializable)
      } else {
        // This is reached only when ZenvoDexContracts.Argument implements neither interface, and
        // the error is raised when arguments is read rather than at construction.
        throw UnsupportedOperationException(ZenvoDexContracts.Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
