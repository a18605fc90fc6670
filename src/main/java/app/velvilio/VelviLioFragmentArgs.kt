/*
 * Rebuilds the VelviLio fragment's navigation arguments from a Bundle and requires a non-null
 * config that is Parcelable or Serializable.
 */
package app.velvilio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel
import java.io.Serializable

data class VelviLioFragmentArgs(
  val config: VelviLioStateModel.Config
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VelviLioFragmentArgs {
      // A missing key fails first with IllegalArgumentException, before any type check.
      if (!BundleArgumentHelper.hasArgument(bundle, "bundle", VelviLioFragmentArgs::class.java, "config")) {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      // This check uses the declared class, so its outcome is the same for every bundle passed in.
      if (!Parcelable::class.java.isAssignableFrom(VelviLioStateModel.Config::class.java) &&
          !Serializable::class.java.isAssignableFrom(VelviLioStateModel.Config::class.java)) {
        throw UnsupportedOperationException(VelviLioStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A stored null reaches the check below, and a value of another type throws
      // ClassCastException at this cast.
      val config = bundle.get("config") as VelviLioStateModel.Config?
      if (config == null) {
        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
      }
      return VelviLioFragmentArgs(config)
    }
  }
}
