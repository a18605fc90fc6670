/*
 * Reads the pickup location screen's navigation arguments from a Bundle into a typed value.
 * fromBundle requires all three keys and checks them in the order store, pickupLocation, config.
 * It throws on the first missing key, unsupported type or forbidden null, so a bad bundle never
 * yields a partial object. Only store may hold a null value.
 */
package app.renravo

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel.Config
import androidx.navigation.NavArgs
import java.io.Serializable

data class RenraVoFragmentArgs(
  val store: StoreModel?,
  val pickupLocation: PickupLocationModel,
  val config: Config
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RenraVoFragmentArgs {
      // Sets the class loader so the bundle can unparcel the app's model classes.
      bundle.setClassLoader(RenraVoFragmentArgs::class.java.classLoader)
      val __store : StoreModel?
      if (bundle.containsKey("store")) {
        // Each value type must be Parcelable or Serializable to be read back; otherwise
        // UnsupportedOperationException is thrown even though the key exists.
        if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
          __store = bundle.get("store") as StoreModel?
        } else {
          throw UnsupportedOperationException(StoreModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
          // The key must be present even though its value may be null.
          throw IllegalArgumentException(
              "Required argument \"store\" is missing and does not have an android:defaultValue")
      }
      val __pickupLocation : PickupLocationModel?
      if (bundle.containsKey("pickupLocation")) {
        if (Parcelable::class.java.isAssignableFrom(PickupLocationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(PickupLocationModel::class.java)) {
          __pickupLocation = bundle.get("pickupLocation") as PickupLocationModel?
        } else {
          throw UnsupportedOperationException(PickupLocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike store, a pickupLocation that is present but null is rejected.
        if (__pickupLocation == null) {
          throw IllegalArgumentException(
              "Argument \"pickupLocation\" is marked as non-null but was passed a null value.")
        }
      } else {
          throw IllegalArgumentException(
              "Required argument \"pickupLocation\" is missing and does not have an android:defaultValue")
      }
      val __config : Config?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(Config::class.java) ||
            Serializable::class.java.isAssignableFrom(Config::class.java)) {
          __config = bundle.get("config") as Config?
        } else {
          throw UnsupportedOperationException(Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // config follows the same rules as pickupLocation: the key is required and the value must
        // be non-null.
        if (__config == null) {
          throw IllegalArgumentException(
              "Argument \"config\" is marked as non-null but was passed a null value.")
        }
      } else {
          throw IllegalArgumentException(
              "Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return RenraVoFragmentArgs(__store, __pickupLocation, __config)
    }
  }
}
