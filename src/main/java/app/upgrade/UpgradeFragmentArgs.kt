/*
 * Rebuilds the upgrade screen's arguments from a Bundle. The offeringId and entryPoint keys must
 * both be present, yet either value may be null. A missing key throws IllegalArgumentException, so
 * callers must put both keys, even when a value is null.
 */
package app.upgrade

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class UpgradeFragmentArgs(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpgradeFragmentArgs {
            // Set before reading so that any Parcelable value in the bundle unmarshals with this
            // class's loader.
            bundle.classLoader = UpgradeFragmentArgs::class.java.classLoader
            val offeringId: String?
            if (bundle.containsKey("offeringId")) {
                offeringId = bundle.getString("offeringId")
            } else {
                throw IllegalArgumentException("Required argument \"offeringId\" is missing and does not have an android:defaultValue")
            }
            val entryPoint: UpgradeEntryPointEnum?
            if (bundle.containsKey("entryPoint")) {
                // If the type is neither Parcelable nor Serializable, the read throws
                // UnsupportedOperationException even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)
                ) {
                    // A key holding null yields a null entryPoint, and a value of another type
                    // fails the cast with ClassCastException.
                    entryPoint = bundle.get("entryPoint") as UpgradeEntryPointEnum?
                } else
                    throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
            }
            return UpgradeFragmentArgs(offeringId, entryPoint)
        }
    }
}
