/*
 * Builds the navigation action that carries a MiteVoContracts.Argument to the survey screen. The
 * bundle is built fresh each time arguments is read, and how the argument is stored depends on
 * which interface its declared class implements.
 */
package app.login2

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Navigation action from login to the macro survey. The argument travels in the bundle under the
 * key "argument".
 */
data class ActionLoginToMiteVo(
    val argument: MiteVoContracts.Argument,
) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_miteVoFragment

    override val arguments: Bundle get() {
            val __result = Bundle()
            // The check is on the declared class, not the runtime value, so every instance takes
            // the same branch; Parcelable is chosen first when the class implements both.
            if (Parcelable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
                __result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MiteVoContracts.Argument::class.java)) {
                __result.putSerializable("argument", this.argument as Serializable)
            } else {
                // Reached only when the declared class implements neither interface, so the throw
                // happens on every read of arguments rather than at construction.
                throw UnsupportedOperationException(
                        MiteVoContracts.Argument::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    /**
     * The text names the fragments rather than this class.
     */
    override fun toString(): String =
        "ActionLoginFragmentToMiteVoFragment(argument=$argument)"
}
