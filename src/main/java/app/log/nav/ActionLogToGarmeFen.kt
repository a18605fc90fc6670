/*
 * Directions for the action action_logFragment_to_garmeFenFragment. The GarmeFenContracts.Argument
 * goes into a fresh Bundle under the key "argument" whenever arguments is read.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import java.io.Serializable

data class ActionLogToGarmeFen(val argument: GarmeFenContracts.Argument) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_garmeFenFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The declared class decides the storage kind, and Parcelable is checked before
      // Serializable. Every instance therefore takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        // Thrown on each read of arguments if the Argument type is neither Parcelable nor
        // Serializable.
        throw UnsupportedOperationException(GarmeFenContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionLogFragmentToGarmeFenFragment(argument=$argument)"
}
