/*
 * Directions for the action action_logFragment_to_miteVoFragment. The MiteVoContracts.Argument is
 * put under the key "argument" in a Bundle that is created anew on each read.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import java.io.Serializable

data class ActionLogToMiteVo(val argument: MiteVoContracts.Argument) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_miteVoFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, against the declared class, so a type implementing both is
      // stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        // If the type implements neither interface, every read of arguments throws here.
        throw UnsupportedOperationException(MiteVoContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionLogFragmentToMiteVoFragment(argument=$argument)"
}
