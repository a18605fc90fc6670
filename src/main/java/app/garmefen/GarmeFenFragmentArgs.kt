/*
 * Reads the one required Argument out of a navigation Bundle. It rejects a missing key, a null
 * value, or an argument type that is neither Parcelable nor Serializable.
 */
package app.garmefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts.Argument
import barcodescanner.BundleArgumentHelper

data class GarmeFenFragmentArgs(
    val argument: Argument
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarmeFenFragmentArgs {
            val __argument : Argument
            if (BundleArgumentHelper.hasArgument(bundle, "bundle", GarmeFenFragmentArgs::class.java, "argument")) {
                // The type check runs before the value is read, so an unsupported Argument class
                // fails with UnsupportedOperationException even when the key holds a value.
                if (!Parcelable::class.java.isAssignableFrom(Argument::class.java) && !java.io.Serializable::class.java.isAssignableFrom(Argument::class.java)) {
              	    throw UnsupportedOperationException(Argument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws IllegalArgumentException, as does a
                // missing key below.
                __argument = bundle.get("argument") as Argument? ?: throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            return GarmeFenFragmentArgs(__argument)
        }
    }
}
