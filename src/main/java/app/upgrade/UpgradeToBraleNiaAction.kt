/*
 * Navigation action to the BraleNia screen that carries a config in its argument bundle.
 */
package app.upgrade

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.NavDirections
import java.io.Serializable

data class UpgradeToBraleNiaAction(val config: BraleNiaStateModel.Config) : NavDirections {
    /**
     * Fixed action id; only the config varies between instances.
     */
    override val actionId: Int = R.id.action_upgradeFragment_to_braleNiaFragment

    /**
     * Builds a new Bundle on each access and tries Parcelable before Serializable. A config that
     * is neither throws UnsupportedOperationException rather than navigating without it.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
            result.putSerializable("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(BraleNiaStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
