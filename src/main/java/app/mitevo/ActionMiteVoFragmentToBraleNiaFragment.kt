/*
 * Builds the navigation arguments for the action from MiteVo to BraleNia. It stores a
 * BraleNiaStateModel.Config under the key "config" in a Bundle created anew on every read of
 * arguments.
 */
package app.mitevo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import java.io.Serializable

data class ActionMiteVoFragmentToBraleNiaFragment(
  val config: BraleNiaStateModel.Config
) : NavDirections {
  override val actionId: Int = R.id.action_miteVoFragment_to_braleNiaFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The branch depends only on the declared Config type, so it never varies between calls. A
      // type implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(BraleNiaStateModel.Config::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
