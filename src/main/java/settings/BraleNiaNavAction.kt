/*
 * Describes the navigation from settings to the BraleNia screen, carrying one config value. The
 * arguments getter builds a fresh Bundle on each read and stores the config under "config" as
 * Parcelable or Serializable, depending on what its class implements. It throws
 * UnsupportedOperationException when the class implements neither. Two actions are equal when
 * their configs are equal, and hashCode is the config's own hash, so equal actions hash alike.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.NavDirections
import java.io.Serializable

class BraleNiaNavAction(
    val config: BraleNiaStateModel.Config
) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_braleNiaFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs against the declared class at runtime, and Parcelable is tried first, so
        // it wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putSerializable("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(BraleNiaStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as BraleNiaNavAction

        if (config != other.config) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        val result = config.hashCode()
        return result
    }

    override fun toString(): String{
        return "ActionSettingsFragmentToBraleNiaFragment(config=$config)"
    }
}
