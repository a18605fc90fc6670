/*
 * Describes the navigation from settings to the MiteVo screen with one argument value. Each read
 * of the arguments getter creates a new Bundle holding that value under "argument". The value is
 * stored as Parcelable when its class implements that interface, otherwise as Serializable, and
 * UnsupportedOperationException is thrown if it implements neither. Equality compares only the
 * argument, and hashCode returns the argument's hash to stay consistent with it.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import androidx.navigation.NavDirections
import java.io.Serializable

class MiteVoNavAction(
    val argument: MiteVoContracts.Argument
) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_miteVoFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
            result.putSerializable("argument", this.argument as Serializable)
        } else {
            throw UnsupportedOperationException(MiteVoContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
        other as MiteVoNavAction

        if (argument != other.argument) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        val result = argument.hashCode()
        return result
    }

    override fun toString(): String{
        return "ActionSettingsFragmentToMiteVoFragment(argument=$argument)"
    }
}
