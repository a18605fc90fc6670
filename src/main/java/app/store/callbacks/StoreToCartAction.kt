/*
 * Navigation direction from the store screen to the cart screen, carrying one required cart
 * argument. The arguments getter builds a new Bundle on each read and stores the argument under
 * "argument", as Parcelable or Serializable according to its declared class. It throws
 * UnsupportedOperationException if the class is neither. Equality and hash depend only on the
 * argument, so two actions with equal arguments are equal.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.cart.CartContracts
import java.io.Serializable

class StoreToCartAction(
    val argument: CartContracts.Argument
) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_cartFragment

    /**
     * Unlike StoreFragmentArgs.toBundle, an unsupported argument type throws here instead of
     * producing an empty bundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CartContracts.Argument::class.java)) {
                result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartContracts.Argument::class.java)) {
                result.putSerializable("argument", this.argument as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${CartContracts.Argument::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreToCartAction -> return false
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
        // ActionStoreFragmentToCartFragment.
        append("ActionStoreFragmentToCartFragment(")
        append("argument=$argument")
        append(")")
    }
}
