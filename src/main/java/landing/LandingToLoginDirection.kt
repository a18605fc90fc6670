/*
 * Navigation directions from the landing fragment to the login fragment, carrying one
 * LoginStateModel.Config under the key "config". Each read of arguments builds a new Bundle,
 * choosing putParcelable or putSerializable by what Config's class implements, and throws
 * UnsupportedOperationException when it implements neither. Equality and hashing depend only on
 * config, so two directions with equal configs are interchangeable.
 */
package landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import java.io.Serializable

class LandingToLoginDirection(private val config: LoginStateModel.Config) : NavDirections {

    override val actionId = R.id.action_landingFragment_to_loginFragment

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a Config implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(LoginStateModel.Config::class.java)) {
                result.putParcelable("config", config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginStateModel.Config::class.java)) {
                result.putSerializable("config", config as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoginStateModel.Config::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LandingToLoginDirection

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "ActionLandingFragmentToLoginFragment(config=$config)"
    }
}
