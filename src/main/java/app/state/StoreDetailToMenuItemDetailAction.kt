/*
 * Navigation directions from store detail to menu item detail, built the same way as the cart
 * action but with the menu item detail Argument and its own action id. A new Bundle is built on
 * every read of arguments, with the value under "argument".
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts.Argument
import androidx.navigation.NavDirections
import java.io.Serializable

data class StoreDetailToMenuItemDetailAction(
        val argument: Argument
) : NavDirections {

    override val actionId: Int get() = R.id.action_storeDetailFragment_to_menuItemDetailFragment

    override val arguments: Bundle get() {
        val __result = Bundle()
        // Parcelable takes priority over Serializable here, and a type that implements neither
        // makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
            __result.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
            __result.putSerializable("argument", this.argument as Serializable)
        } else {
            throw UnsupportedOperationException(Argument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun toString(): String = "ActionStoreDetailFragmentToMenuItemDetailFragment(argument=$argument)"
}
