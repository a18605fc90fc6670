/*
 * Rebuilds the login screen's arguments from a navigation bundle. fromBundle sets the class
 * loader, requires the "config" key and checks that the config class can be stored in a bundle. It
 * rejects a null value, so a built instance always holds a non-null config. Each failure throws at
 * once instead of returning a partial result.
 */
package app.login2

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginFragmentArgs(
    val config: LoginStateModel.Config
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel the config class
            // defined in this app.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __config : LoginStateModel.Config?
            if (bundle.containsKey("config")) {
                if (Parcelable::class.java.isAssignableFrom(LoginStateModel.Config::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginStateModel.Config::class.java)) {
                    // The cast covers a missing value but not a value of another type; a wrong
                    // type throws ClassCastException.
                    __config = bundle.get("config") as LoginStateModel.Config?
                    if (__config == null) {
                        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LoginStateModel.Config::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(__config)
        }
    }
}
