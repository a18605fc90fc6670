/*
 * Describes the navigation action from the log fragment to the BraleNia fragment, carrying one
 * config value. The navigation controller reads actionId for the destination and arguments for the
 * bundle. Equality, hashing and toString depend only on config, so two actions with equal configs
 * are interchangeable.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.NavDirections
import java.io.Serializable

class LogToBraleNiaAction(val config: BraleNiaStateModel.Config) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance, so every call takes the same
        // branch. Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putSerializable("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(BraleNiaStateModel.Config::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_logFragment_to_braleNiaFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogToBraleNiaAction) {
            return false
        }
        if (this.config != other.config) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "ActionLogFragmentToBraleNiaFragment(config=" + config + ")"
    }
}
