/*
 * Navigation action that carries a store, a pickup location and a config to the renraVo
 * destination. Each read of arguments builds a new Bundle, choosing putParcelable or
 * putSerializable for each value by checking its declared model class. If a class implements
 * neither, it throws UnsupportedOperationException. equals and hashCode use the same three values,
 * so two actions with equal arguments are equal.
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import java.io.Serializable

class ActionToRenraVo(
    val store: StoreModel?,
    val pickupLocation: PickupLocationModel,
    val config: RenraVoStateModel.Config
) : NavDirections {
    // The detail destination itself: both routers that use this (order detail and the pickup
    // selector) reach it in their own graphs.
    override val actionId: Int = R.id.renraVoFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check is made on the class, not the instance, so a class implementing both
            // interfaces is always stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java)) {
                // store is nullable, hence the nullable cast: a null store is still put under
                // "store". The other two values are cast to non-null types.
                result.putParcelable("store", this.store as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
                result.putSerializable("store", this.store as Serializable?)
            } else {
                throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PickupLocationModel::class.java)) {
                result.putParcelable("pickupLocation", this.pickupLocation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PickupLocationModel::class.java)) {
                result.putSerializable("pickupLocation", this.pickupLocation as Serializable)
            } else {
                throw UnsupportedOperationException(PickupLocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(RenraVoStateModel.Config::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RenraVoStateModel.Config::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                throw UnsupportedOperationException(RenraVoStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToRenraVo) return false
        if (store != other.store) return false
        if (pickupLocation != other.pickupLocation) return false
        if (config != other.config) return false
        return true
    }

    /**
     * A null store adds 0. For example, with a null store, pickup hash p and config hash c, the
     * result is 31 * (31 * 0 + p) + c = 31p + c.
     */
    override fun hashCode(): Int {
        var result = store?.hashCode() ?: 0
        result = 31 * result + (pickupLocation.hashCode())
        result = 31 * result + (config.hashCode())
        return result
    }

    override fun toString(): String {
        return "ActionOrderDetailFragmentToRenraVoFragment(store=$store, pickupLocation=$pickupLocation, config=$config)"
    }
}
