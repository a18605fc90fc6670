/*
 * Navigation directions from the checkout screen to order confirmation, carrying the sales order
 * and its store. Each read of arguments builds a new Bundle. Each model goes under its own key, as
 * Parcelable when its class implements that interface and otherwise as Serializable. A class that
 * implements neither makes the read throw UnsupportedOperationException. actionId names the
 * navigation action.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

data class CheckoutToOrderConfirmationAction(
    val salesOrder: SalesOrderModel,
    val store: StoreModel
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so every instance
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
            result.putParcelable("salesOrder", this.salesOrder as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
                throw UnsupportedOperationException(SalesOrderModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("salesOrder", this.salesOrder as Serializable)
        }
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

    override val actionId: Int get() = R.id.action_checkoutFragment_to_orderConfirmationFragment


    override fun hashCode(): Int {
        // Combines the two fields with the customary multiplier 31, using the same two fields the
        // data class compares for equality.
        var result = salesOrder.hashCode()
        result = 31 * result + store.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToOrderConfirmationFragment(salesOrder=$salesOrder, store=$store)"
}
