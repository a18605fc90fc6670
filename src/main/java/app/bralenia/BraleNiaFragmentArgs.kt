/*
 * Carries the BraleNia screen's config through a bundle under the key "config": toBundle writes it
 * and fromBundle reads it back.
 */
package app.bralenia

import android.os.Bundle
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.NavArgs

data class BraleNiaFragmentArgs(val config: BraleNiaStateModel.Config) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("config", config) }

    companion object {
        /**
         * A bundle without the key, or holding null under it, throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraleNiaFragmentArgs = BraleNiaFragmentArgs(
            bundle.getSerializable("config") as BraleNiaStateModel.Config?
                ?: throw IllegalArgumentException("Required argument \"config\" is missing")
        )
    }
}
