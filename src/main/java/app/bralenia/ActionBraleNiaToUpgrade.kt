/*
 * Navigation from the BraleNia screen to the upgrade screen. Each read of arguments builds a new
 * bundle with the offering id and entry point, either of which may be null.
 */
package app.bralenia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

data class ActionBraleNiaToUpgrade(val offeringId: String?, val entryPoint: UpgradeEntryPointEnum?) : NavDirections {
    override val actionId: Int get() = R.id.action_braleNiaFragment_to_upgradeFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("offeringId", offeringId)
            putSerializable("entryPoint", entryPoint)
        }
}
