/*
 * Packs the store, pickup location and config for the navigation action from the pickup location
 * selector to the RenraVo screen into a Bundle, with actionId naming that action. Each argument
 * goes under its own key, using putParcelable when the model class implements Parcelable and
 * putSerializable otherwise. A model class that implements neither makes every read of arguments
 * throw UnsupportedOperationException.
 */
package app.pickuplocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import java.io.Serializable

public data class ActionPickupLocationSelectorFragmentToRenraVoFragment(
  public val store: StoreModel?,
  public val pickupLocation: PickupLocationModel,
  public val config: RenraVoStateModel.Config
) : NavDirections {
  public override val actionId: Int get() = R.id.action_pickupLocationSelectorFragment_to_renraVoFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check looks at the declared class, not the value, so a null store still takes the
    // Parcelable branch and is stored as a null entry under "store".
    if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java)) {
      result.putParcelable("store", this.store as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
      result.putSerializable("store", this.store as Serializable?)
    } else {
      throw UnsupportedOperationException(StoreModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // pickupLocation and config are non-null properties, so unlike store their casts never receive
    // null.
    if (Parcelable::class.java.isAssignableFrom(PickupLocationModel::class.java)) {
      result.putParcelable("pickupLocation", this.pickupLocation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PickupLocationModel::class.java)) {
      result.putSerializable("pickupLocation", this.pickupLocation as Serializable)
    } else {
      throw UnsupportedOperationException(PickupLocationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(RenraVoStateModel.Config::class.java)) {
      result.putParcelable("config", this.config as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RenraVoStateModel.Config::class.java)) {
      result.putSerializable("config", this.config as Serializable)
    } else {
      throw UnsupportedOperationException(RenraVoStateModel.Config::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A fresh Bundle is built on every read of arguments, so changing one result does not affect
    // later reads.
    return result
  }
}
