/*
 * Reads the minovex detail screen's required Argument back out of a navigation Bundle, under the
 * same "argument" key that the navigation action writes.
 */
package app.minovex.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts.Argument
import java.io.Serializable

data class MinovexDetailFragmentArgs(
    val argument: Argument,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinovexDetailFragmentArgs {
            if (!BundleArgumentHelper.hasArgument(bundle, "bundle", MinovexDetailFragmentArgs::class.java, "argument")) {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Argument::class.java) &&
                !Serializable::class.java.isAssignableFrom(Argument::class.java)
            ) {
                throw UnsupportedOperationException(Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST")
            val argument = bundle.get("argument") as Argument? ?:
            throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
            return MinovexDetailFragmentArgs(argument)
        }
    }
}
