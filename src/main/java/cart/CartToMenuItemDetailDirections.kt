/*
 * Navigation action from the cart to the menu item detail screen, carrying one argument that also
 * decides equality, hashing and the text form.
 */
package cart

import android.os.Bundle
import android.os.Parcelable

import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts

import androidx.navigation.NavDirections

import java.io.Serializable

class CartToMenuItemDetailDirections(val argument: MenuItemDetailContracts.Argument) : NavDirections {
    override val actionId: Int = R.id.action_cartFragment_to_menuItemDetailFragment

    /**
     * Each read returns a fresh Bundle with the argument under "argument": parcelled if the
     * Argument class is Parcelable, otherwise serialized if Serializable, and otherwise it throws
     * UnsupportedOperationException. Both checks test the declared class, not the runtime value.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
            result.putSerializable("argument", this.argument as Serializable)
        } else {
            throw UnsupportedOperationException(MenuItemDetailContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartToMenuItemDetailDirections) return false
        if (this.argument != other.argument) return false
        return true
    }

    override fun hashCode(): Int {
        return argument.hashCode()
    }

    override fun toString(): String {
        // The text names the navigation action rather than this class.
        return "ActionCartFragmentToMenuItemDetailFragment(argument=$argument)"
    }
}
