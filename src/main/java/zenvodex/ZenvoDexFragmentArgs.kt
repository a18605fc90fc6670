/*
 * Rebuilds the screen's required argument from a Bundle, throwing on a missing key, on an
 * unsupported type or on a null value.
 */
package zenvodex

import android.os.Bundle
import android.os.Parcelable
import barcodescanner.BundleArgumentHelper
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexContracts
import androidx.navigation.NavArgs
import java.io.Serializable

data class ZenvoDexFragmentArgs(
    val argument: ZenvoDexContracts.Argument
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvoDexFragmentArgs {
            if (!BundleArgumentHelper.hasArgument(bundle, "bundle", ZenvoDexFragmentArgs::class.java, "argument")) {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            // This check runs before the value is read, so an unsupported Argument class fails
            // even when the key holds a value.
            if (!Parcelable::class.java.isAssignableFrom(ZenvoDexContracts.Argument::class.java) && !Serializable::class.java.isAssignableFrom(
                    ZenvoDexContracts.Argument::class.java)) {
                throw UnsupportedOperationException(ZenvoDexContracts.Argument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type stored under the key fails this cast with
            // ClassCastException. A null passes the cast and is rejected next.
            val argument = bundle.get("argument") as ZenvoDexContracts.Argument?
            if (argument == null) {
                throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
            }
            return ZenvoDexFragmentArgs(argument)
        }
    }
}
