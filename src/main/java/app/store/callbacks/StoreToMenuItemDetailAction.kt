/*
 * Navigation direction from the store screen to the menu item detail screen, carrying one required
 * detail argument. The arguments getter creates a new Bundle on every read and stores the argument
 * under "argument", as Parcelable when its declared class allows, otherwise as Serializable. If
 * neither fits, it throws UnsupportedOperationException. Equality and hash depend only on the
 * argument.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts
import java.io.Serializable

class StoreToMenuItemDetailAction(
    val argument: MenuItemDetailContracts.Argument
) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_menuItemDetailFragment

    /**
     * The storage choice is made from the declared class, so it is the same for every instance of
     * this action.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
                result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
                result.putSerializable("argument", this.argument as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${MenuItemDetailContracts.Argument::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreToMenuItemDetailAction -> return false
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
        // ActionStoreFragmentToMenuItemDetailFragment.
        append("ActionStoreFragmentToMenuItemDetailFragment(")
        append("argument=$argument")
        append(")")
    }
}
