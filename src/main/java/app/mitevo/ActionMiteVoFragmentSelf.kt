/*
 * Builds the navigation arguments for the action that reopens the MiteVo destination. It stores
 * the MiteVoContracts.Argument under the key "argument", and a new Bundle is built on every read
 * of arguments.
 */
package app.mitevo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import java.io.Serializable

data class ActionMiteVoFragmentSelf(
  val argument: MiteVoContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_miteVoFragment_self

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The checks test the declared type, not the runtime object, so every read takes the same
      // branch. Parcelable wins if both apply, and neither makes every read throw.
      if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        throw UnsupportedOperationException(MiteVoContracts.Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
