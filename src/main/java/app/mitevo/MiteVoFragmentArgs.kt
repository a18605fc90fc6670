/*
 * Rebuilds the MiteVo fragment's navigation arguments from a Bundle, reading the value stored
 * under "argument" as the actions above do. fromBundle either returns a complete object or throws.
 * It throws when the key is absent, maps to null, or the type can be neither parcelled nor
 * serialized.
 */
package app.mitevo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import java.io.Serializable

data class MiteVoFragmentArgs(
  val argument: MiteVoContracts.Argument
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MiteVoFragmentArgs {
      // Sets the app's class loader before reading, so that a parcelled Argument can be
      // unmarshalled into its own class.
      bundle.setClassLoader(MiteVoFragmentArgs::class.java.classLoader)
      val __argument : MiteVoContracts.Argument?
      if (bundle.containsKey("argument")) {
        if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java) ||
            Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
          __argument = bundle.get("argument") as MiteVoContracts.Argument?
        } else {
          throw UnsupportedOperationException(MiteVoContracts.Argument::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present can still map to null, and null is rejected because the property
        // is non-null.
        if (__argument == null) {
          throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
      }
      return MiteVoFragmentArgs(__argument)
    }
  }
}
