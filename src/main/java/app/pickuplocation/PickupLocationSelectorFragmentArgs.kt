/*
 * Reads the required store argument for the pickup location selector fragment back out of a
 * navigation Bundle. fromBundle throws IllegalArgumentException when the key is absent or holds
 * null, so any instance it returns has a store.
 */
package app.pickuplocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

public data class PickupLocationSelectorFragmentArgs(
  public val store: StoreModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PickupLocationSelectorFragmentArgs {
      // The class loader is set before reading so that Parcelable entries can be unpacked with
      // this app's classes.
      bundle.setClassLoader(PickupLocationSelectorFragmentArgs::class.java.classLoader)
      val __store : StoreModel?
      if (bundle.containsKey("store")) {
        if (Parcelable::class.java.isAssignableFrom(StoreModel::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreModel::class.java)) {
          // bundle.get returns both Parcelable and Serializable entries; the cast throws
          // ClassCastException if the key holds some other type.
          __store = bundle.get("store") as StoreModel?
        } else {
          throw UnsupportedOperationException(StoreModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__store == null) {
          throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
      }
      return PickupLocationSelectorFragmentArgs(__store)
    }
  }
}
