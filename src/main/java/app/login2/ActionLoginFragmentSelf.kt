/*
 * Navigation action that reopens the login screen from itself. It packs the login config into the
 * argument bundle under the key "config".
 */
package app.login2

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionLoginFragmentSelf(
    val config: LoginStateModel.Config
) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the config class, not the instance. Parcelable is tried before
            // Serializable. If the class is neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(LoginStateModel.Config::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginStateModel.Config::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                throw UnsupportedOperationException(LoginStateModel.Config::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
