/*
 * Navigation direction from the store screen to the MiteVo screen, carrying one required MiteVo
 * argument. Each read of arguments builds a new Bundle and stores the argument under "argument",
 * as Parcelable or Serializable according to its declared class. A class that is neither throws
 * UnsupportedOperationException. equals and hashCode compare only the argument.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import java.io.Serializable

class StoreToMiteVoAction(
    val argument: MiteVoContracts.Argument
) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_miteVoFragment

    /**
     * Reading arguments is where an unsupported argument type surfaces, not construction.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
                result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
                result.putSerializable("argument", this.argument as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${MiteVoContracts.Argument::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreToMiteVoAction -> return false
            argument != other.argument -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + argument.hashCode()
        return result
    }

    override fun toString() = buildString {
        // The printed name differs from the class name, so logs show
        // ActionStoreFragmentToMiteVoFragment.
        append("ActionStoreFragmentToMiteVoFragment(")
        append("argument=$argument")
        append(")")
    }
}
