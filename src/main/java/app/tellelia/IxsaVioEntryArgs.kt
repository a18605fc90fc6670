/*
 * Holds the entry screen's navigation arguments and rebuilds them from a Bundle. The weightEntry
 * key is required, but its value may be null.
 */
package app.tellelia

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import androidx.navigation.NavArgs
import java.io.Serializable

data class IxsaVioEntryArgs(
        val weightEntry: WeightEntryModel?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IxsaVioEntryArgs {
            // Setting the class loader lets the bundle unmarshal the app's own model class.
            bundle.setClassLoader(
                    IxsaVioEntryArgs::class.java.classLoader)
            // The key must be present even when its value is null; a stored null yields args whose
            // weightEntry is null.
            if (!bundle.containsKey("weightEntry")) {
                throw IllegalArgumentException("Required argument \"weightEntry\" is missing and does not have an android:defaultValue")
            }
            // This checks the model class, not the bundle's value, so for a given build it either
            // always passes or always throws.
            if (Parcelable::class.java.isAssignableFrom(WeightEntryModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WeightEntryModel::class.java)
            ) {
                return IxsaVioEntryArgs(
                        bundle["weightEntry"] as WeightEntryModel?
                )
            } else {
                throw UnsupportedOperationException(
                        WeightEntryModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
