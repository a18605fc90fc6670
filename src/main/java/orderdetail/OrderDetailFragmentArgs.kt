/*
 * Holds the single required navigation argument of the order detail screen and rebuilds it from a
 * Bundle under the key "salesOrder".
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import java.io.Serializable

data class OrderDetailFragmentArgs(
    val salesOrder: SalesOrderModel
) : NavArgs{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Sets the class loader before reading, so that the stored model class can be resolved
            // when the value is unparceled.
            bundle.setClassLoader(OrderDetailFragmentArgs::class.java.classLoader)
            val __salesOrder : SalesOrderModel?
            if (bundle.containsKey("salesOrder")) {
                if (Parcelable::class.java.isAssignableFrom(SalesOrderModel::class.java) || Serializable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
                    __salesOrder = bundle.get("salesOrder") as SalesOrderModel?
                } else {
                    throw UnsupportedOperationException(SalesOrderModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__salesOrder == null) {
                    throw IllegalArgumentException("Argument \"salesOrder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"salesOrder\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFragmentArgs(__salesOrder)
        }
    }
}
