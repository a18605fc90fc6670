/*
 * Navigation action from the profile screen to order detail, carrying a non-null sales order. The
 * order is stored as Parcelable or Serializable, depending on its declared class.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionProfileFragmentToOrderDetailFragment(
  val salesOrder: SalesOrderModel
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_orderDetailFragment

  override val arguments: Bundle get() {
    val __result = Bundle()
    // The order is read through this.salesOrder, so the Bundle holds the same object the action
    // was built with.
    if (Parcelable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
      __result.putParcelable("salesOrder", this.salesOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SalesOrderModel::class.java)) {
      __result.putSerializable("salesOrder", this.salesOrder as Serializable)
    } else {
      // If SalesOrderModel is neither Parcelable nor Serializable, this throws each time arguments
      // is read, not when the action is built.
      throw UnsupportedOperationException(SalesOrderModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Equality depends on the order's own equals, so two actions carrying equal orders are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProfileFragmentToOrderDetailFragment) return false
    if (salesOrder != other.salesOrder) return false
    return true
  }

  override fun hashCode(): Int = salesOrder.hashCode()

  override fun toString(): String =
      "ActionProfileFragmentToOrderDetailFragment(salesOrder=$salesOrder)"
}
