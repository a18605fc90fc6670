package app.bralenia

import android.os.Bundle
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import d1.f_2

data class BraleNiaFragmentArgs(val config: BraleNiaStateModel.Config) : f_2 {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("config", config) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraleNiaFragmentArgs = BraleNiaFragmentArgs(
            bundle.getSerializable("config") as BraleNiaStateModel.Config?
                ?: throw IllegalArgumentException("Required argument \"config\" is missing")
        )
    }
}
