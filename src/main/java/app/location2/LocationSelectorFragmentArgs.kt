/*
 * Rebuilds the location selector's navigation arguments from a Bundle and requires a non-null
 * Config under "config". A missing key, a null value, or a Config that is neither Parcelable nor
 * Serializable throws instead of returning.
 */
package app.location2

import android.os.Bundle
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel.Config
import androidx.navigation.NavArgs
import java.io.Serializable
import android.os.Parcelable

public data class LocationSelectorFragmentArgs(
  public val config: Config
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LocationSelectorFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal the app's own
      // Parcelable classes.
      bundle.setClassLoader(LocationSelectorFragmentArgs::class.java.classLoader)
      val __config : Config?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(Config::class.java) ||
            Serializable::class.java.isAssignableFrom(Config::class.java)) {
          // Reading with `get` and casting handles both storage forms. A stored value of some
          // other type fails the cast.
          __config = bundle.get("config") as Config?
        } else {
          throw UnsupportedOperationException(Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__config == null) {
          throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return LocationSelectorFragmentArgs(__config)
    }
  }
}
