/*
 * Holds the cart screen's single navigation argument and rebuilds it from a Bundle; instances are
 * compared, hashed and printed by that argument alone.
 */
package cart

import android.os.Bundle
import android.os.Parcelable

import com.calnolix.calnolix.modules.cart.CartContracts

import androidx.navigation.NavArgs

import java.io.Serializable

class CartFragmentArgs(val argument: CartContracts.Argument) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartFragmentArgs) return false
        if (this.argument != other.argument) return false
        return true
    }

    override fun hashCode(): Int {
        return argument.hashCode()
    }

    override fun toString(): String {
        return "CartFragmentArgs(argument=$argument)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentArgs {
            // Setting the class loader lets a parcelled Argument be unmarshalled with the app's
            // own classes rather than the framework loader.
            bundle.setClassLoader(CartFragmentArgs::class.java.classLoader)
            val __argument : CartContracts.Argument?
            if (bundle.containsKey("argument")) {
                // The check is on the declared Argument class, not the stored value: if that class
                // is neither Parcelable nor Serializable, reading throws
                // UnsupportedOperationException even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(CartContracts.Argument::class.java) || Serializable::class.java.isAssignableFrom(CartContracts.Argument::class.java)) {
                    __argument = bundle.get("argument") as CartContracts.Argument?
                } else {
                    throw UnsupportedOperationException(CartContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, as is a missing key below, so the
                // returned args always hold a non-null argument.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            return CartFragmentArgs(__argument)
        }
    }
}
