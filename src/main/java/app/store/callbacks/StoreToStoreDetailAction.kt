/*
 * Navigation direction from the store screen to the store detail screen, carrying one required
 * detail argument. The arguments getter builds a new Bundle on each read and stores the argument
 * under "argument", as Parcelable first, otherwise as Serializable. It throws
 * UnsupportedOperationException when the declared class is neither. Equality and hash follow the
 * argument alone.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.storeDetail.StoreDetailContracts
import java.io.Serializable

class StoreToStoreDetailAction(
    val argument: StoreDetailContracts.Argument
) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_storeDetailFragment

    /**
     * A new Bundle is returned on each read, so changing one returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StoreDetailContracts.Argument::class.java)) {
                result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoreDetailContracts.Argument::class.java)) {
                result.putSerializable("argument", this.argument as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${StoreDetailContracts.Argument::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreToStoreDetailAction -> return false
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
        // ActionStoreFragmentToStoreDetailFragment.
        append("ActionStoreFragmentToStoreDetailFragment(")
        append("argument=$argument")
        append(")")
    }
}
