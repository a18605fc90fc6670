/*
 * Navigation action to the MiteVo screen that packs its one argument into a new Bundle under the
 * key "argument" whenever its arguments are read.
 */
package app.velvilio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts.Argument
import java.io.Serializable

data class ActionVelviLioFragmentToMiteVoFragment(
        val argument: Argument
) : NavDirections {
    override val actionId: Int = R.id.action_velviLioFragment_to_miteVoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, so the branch never varies between calls.
            // Parcelable takes precedence over Serializable, and a type with neither interface
            // makes reading the arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
                result.putParcelable("argument", this.argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
                result.putSerializable("argument", this.argument as Serializable)
            } else {
                throw UnsupportedOperationException(Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
