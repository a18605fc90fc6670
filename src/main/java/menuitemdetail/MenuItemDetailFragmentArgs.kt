/*
 * Holds the required navigation argument for the menu item detail screen and rebuilds it from a
 * Bundle. It fails fast when the argument is missing, null or of an unsupported type.
 */
package menuitemdetail

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts.Argument
import androidx.navigation.NavArgs
import java.io.Serializable

data class MenuItemDetailFragmentArgs(
        val argument: Argument
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuItemDetailFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the Argument class from this
            // module when the value is read.
            bundle.classLoader = MenuItemDetailFragmentArgs::class.java.classLoader
            val argument : Argument?
            if (bundle.containsKey("argument")) {
                // The type check runs before the read, so an Argument that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(Argument::class.java) || Serializable::class.java.isAssignableFrom(Argument::class.java)) {
                    argument = bundle.get("argument") as Argument?
                } else {
                    throw UnsupportedOperationException(Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, just as a missing key is below.
                if (argument == null) {
                    throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            return MenuItemDetailFragmentArgs(argument)
        }
    }
}
