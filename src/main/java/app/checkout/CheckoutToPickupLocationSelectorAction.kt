/*
 * Navigation directions from checkout to the pickup location selector, carrying a single store.
 * Each read of arguments builds a fresh Bundle with the store under the key store, as Parcelable
 * if StoreModel implements it and otherwise as Serializable. A class that implements neither makes
 * the read throw UnsupportedOperationException.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

data class CheckoutToPickupLocationSelectorAction(
    val store: StoreModel
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java)) {
            result.putParcelable("store", this.store as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
                throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("store", this.store as Serializable)
        }
        return result
    }

    override val actionId: Int get() = R.id.action_checkoutFragment_to_pickupLocationSelectorFragment

    override fun toString(): String =
        "ActionCheckoutFragmentToPickupLocationSelectorFragment(store=$store)"
}
