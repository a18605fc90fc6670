/*
 * Navigation direction to the VelviLio screen that carries a Config under the "config" key.
 * `arguments` builds a new Bundle each time it is read.
 */
package app.location2

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel.Config
import androidx.navigation.NavDirections
import java.io.Serializable

public data class ActionLocationSelectorFragmentToVelviLioFragment(
  public val config: Config
) : NavDirections {
  public override val actionId: Int get() = R.id.action_locationSelectorFragment_to_velviLioFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a Config that implements both is stored as
    // Parcelable. A Config that implements neither throws as soon as `arguments` is read.
    if (Parcelable::class.java.isAssignableFrom(Config::class.java)) {
      result.putParcelable("config", this.config as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Config::class.java)) {
      result.putSerializable("config", this.config as Serializable)
    } else {
      throw UnsupportedOperationException(Config::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
