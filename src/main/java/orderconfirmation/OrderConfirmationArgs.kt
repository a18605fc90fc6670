/*
 * Holds the confirmation screen's two navigation arguments, a sales order and a store, and
 * rebuilds them from a Bundle. fromBundle reads each key in turn and throws unless it is present,
 * its model type is Parcelable or Serializable, and its value is non-null, so a built instance
 * never lacks either value. equals, hashCode and toString compare and print both fields.
 */
package orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import androidx.navigation.NavArgs
import java.io.Serializable

class OrderConfirmationArgs(val salesOrder:SalesOrderModel, val store:StoreModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):OrderConfirmationArgs {
            // Set before any read so the bundle can resolve the model classes when it unparcels
            // their values.
            bundle.classLoader = OrderConfirmationArgs::class.java.classLoader!!
            val __salesOrder :SalesOrderModel?
            if (bundle.containsKey("salesOrder")) {
                // The check looks at the declared class, not the stored value, so its result is
                // fixed for each model type.
                if (Parcelable::class.java.isAssignableFrom(SalesOrderModel::class.java) || Serializable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
                    // A stored value of another type throws ClassCastException here; a null value
                    // passes the cast and is rejected below.
                    __salesOrder = bundle.get("salesOrder") as SalesOrderModel?
                    if (__salesOrder == null) {
                        throw IllegalArgumentException("Argument \"salesOrder\" is marked as non-null but was passed a null value.") 
                    }
                } else {
                    throw UnsupportedOperationException(SalesOrderModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.") 
                }
            } else {
                // No default exists, so an absent key fails just as a stored null does.
                throw IllegalArgumentException("Required argument \"salesOrder\" is missing and does not have an android:defaultValue") 
            }
            val __store :StoreModel?
            if (bundle.containsKey("store")) {
                if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java) || Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
                    __store = bundle.get("store") as StoreModel?
                    if (__store == null) {
                        throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.") 
                    }
                } else {
                    throw UnsupportedOperationException(StoreModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.") 
                }
            } else {
                throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue") 
            }
            return OrderConfirmationArgs(__salesOrder,
__store)
        }
    }
    override fun equals(other:Any?):Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes makes a subclass instance unequal, and a null other returns
        // false.
        if (other?.javaClass != javaClass) {
            return false
        }
        other as OrderConfirmationArgs
        if (salesOrder != other.salesOrder) {
            return false
        }
        if (store != other.store) {
            return false
        }
        return true
    }
    override fun hashCode():Int {
        var result = salesOrder.hashCode()
        result = 31 * result + (store.hashCode())
        return result
    }
    override fun toString():String {
        return "OrderConfirmationFragmentArgs(salesOrder=" + salesOrder + ", " + "store=" + store + ")"
    }
}
