/*
 * Navigation action from the cart to checkout that carries the store as its only argument; two
 * instances are equal when their stores are equal.
 */
package cart

import android.os.Bundle
import android.os.Parcelable

import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.store.StoreModel

import androidx.navigation.NavDirections

import java.io.Serializable

class CartToCheckoutDirections(val store: StoreModel) : NavDirections {
    /**
     * Navigation action id.
     */
    override val actionId: Int = R.id.action_cartFragment_to_checkoutFragment

    /**
     * A new Bundle is built on each read, storing the store under "store"; Parcelable is tried
     * before Serializable, and a type that is neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java)) {
            result.putParcelable("store", store as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
            result.putSerializable("store", store as Serializable)
        } else {
            throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartToCheckoutDirections) return false
        if (this.store != other.store) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses only the store, which keeps it consistent with equals.
        return store.hashCode()
    }

    override fun toString(): String {
        return "ActionCartFragmentToCheckoutFragment(store=$store)"
    }
}
