/*
 * Describes the navigation from the store screen to the VelviLio screen, carrying one config
 * value. The navigation component reads actionId to find the destination and arguments for the
 * bundle, and equality rests on config alone.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel
import java.io.Serializable

class NavToVelviLioAction(val config: VelviLioStateModel.Config) : NavDirections {
    override val arguments: Bundle
        get() {
            // A fresh bundle is built on every read, keyed by "config".
            val bundle = Bundle()
            // The type check runs on the class, not the instance: Parcelable wins, Serializable is
            // the fallback, and anything else throws.
            if (Parcelable::class.java.isAssignableFrom(VelviLioStateModel.Config::class.java)) {
                bundle.putParcelable("config", config as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VelviLioStateModel.Config::class.java)) {
                    throw UnsupportedOperationException(
                        VelviLioStateModel.Config::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("config", config as Serializable)
            }
            return bundle
        }
    override val actionId: Int = R.id.action_storeFragment_to_velviLioFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavToVelviLioAction) {
            return false
        }
        // Two actions with equal configs compare equal whatever instances they are, which matches
        // hashCode.
        return config == other.config
    }

    override fun hashCode(): Int = config.hashCode()

    override fun toString(): String = "ActionStoreFragmentToVelviLioFragment(config=$config)"
}
