/*
 * Navigation direction from the store screen to the location selector, carrying a required
 * selector config. Each read of arguments builds a fresh Bundle, with the config under the key
 * "config", not "argument". It is stored as Parcelable or Serializable according to the config's
 * declared class, and UnsupportedOperationException is thrown if it is neither. Equality and hash
 * follow the config alone.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import java.io.Serializable

class StoreToLocationSelectorAction(
    val config : LocationSelectorStateModel.Config
) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_locationSelectorFragment

    /**
     * The receiving screen must read the key "config"; reading "argument" would find nothing.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationSelectorStateModel.Config::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${LocationSelectorStateModel.Config::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreToLocationSelectorAction -> return false
            config != other.config -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // With one field, the hash equals the config's own hash.
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("ActionStoreFragmentToLocationSelectorFragment(")
        append("config=$config")
        append(")")
    }
}
