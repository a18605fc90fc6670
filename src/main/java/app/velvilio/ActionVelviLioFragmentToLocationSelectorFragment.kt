/*
 * Navigation action to the location selector that carries one config value. It builds a new Bundle
 * each time its arguments are read and stores the config under the key "config".
 */
package app.velvilio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import java.io.Serializable

data class ActionVelviLioFragmentToLocationSelectorFragment(
        val config: LocationSelectorStateModel.Config
) : NavDirections {
    override val actionId: Int = R.id.action_velviLioFragment_to_locationSelectorFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks use the declared Config class, not the runtime value, so every call takes
            // the same branch. Parcelable is tried first, so a type that implements both
            // interfaces goes through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                // Reached only when Config implements neither interface, so reading the arguments
                // throws instead of returning an empty Bundle.
                throw UnsupportedOperationException(LocationSelectorStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
