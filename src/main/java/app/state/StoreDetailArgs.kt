/*
 * Navigation arguments for the store detail screen, holding one required Argument stored in a
 * Bundle under the key "argument". fromBundle throws IllegalArgumentException when the key is
 * missing or its value is null. It throws UnsupportedOperationException when Argument is neither
 * Parcelable nor Serializable.
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.modules.storeDetail.StoreDetailContracts.Argument
import androidx.navigation.NavArgs
import java.io.Serializable

data class StoreDetailArgs(
        val argument: Argument
) : NavArgs {

    override fun toString(): String = "StoreDetailFragmentArgs(argument=$argument)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailArgs {
            // The class loader is set before reading, so the Argument class can be resolved when
            // the stored value is unpacked.
            bundle.classLoader = StoreDetailArgs::class.java.classLoader
            val __argument : Argument?
            if (bundle.containsKey("argument")) {
                // This is a check on the declared type, not on the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(Argument::class.java) ||
                        Serializable::class.java.isAssignableFrom(Argument::class.java)) {
                    __argument = bundle.get("argument") as Argument?
                } else {
                    throw UnsupportedOperationException(Argument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present but mapped to null is rejected just like a missing key, so the
                // constructor never gets null.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"argument\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return StoreDetailArgs(__argument)
        }
    }
}
