/*
 * Describes the navigation from checkout to the location selector. Each read of arguments packs
 * its config into a new Bundle under the key "config".
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import java.io.Serializable

data class CheckoutToLocationSelectorArgs(
    val config: LocationSelectorStateModel.Config
) : NavDirections {

    /**
     * This is the navigation graph action that this direction triggers.
     */
    override val actionId = R.id.action_checkoutFragment_to_locationSelectorFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // Parcelable is checked before Serializable, so a config type that implements both
                // is stored with putParcelable.
                Parcelable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java) -> {
                    result.putParcelable("config", config as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java) -> {
                    result.putSerializable("config", config as Serializable)
                }

                else -> {
                    // The check is on the class, so if Config implements neither interface, every
                    // read of arguments throws.
                    throw UnsupportedOperationException(
                        LocationSelectorStateModel
                            .Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return result
        }

    override fun toString(): String =
        "ActionCheckoutFragmentToLocationSelectorFragment(config=" + config + ')'
}
