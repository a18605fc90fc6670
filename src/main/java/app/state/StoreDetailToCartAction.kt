/*
 * Navigation directions from store detail to the cart screen. They carry one cart Argument and
 * pack it into a new Bundle under "argument" each time arguments is read. If Argument is neither
 * Parcelable nor Serializable, reading arguments throws UnsupportedOperationException.
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.cart.CartContracts.Argument
import androidx.navigation.NavDirections
import java.io.Serializable

data class StoreDetailToCartAction(
        val argument: Argument
) : NavDirections {

    override val actionId: Int get() = R.id.action_storeDetailFragment_to_cartFragment

    override val arguments: Bundle get() {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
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

    override fun toString(): String = "ActionStoreDetailFragmentToCartFragment(argument=$argument)"
}
