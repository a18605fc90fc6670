/*
 * Builds the navigation action from the creator screen to the upgrade screen. It packs the
 * optional offering id and entry point into the argument bundle that the navigation library reads.
 */
package app.functions

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionFenraNexCreatorFragmentToUpgradeFragment(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
    override val actionId get() = R.id.action_fenraNexCreatorFragment_to_upgradeFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("offeringId", offeringId)
            // The branch is chosen by checking the declared class, not the value. A null entry
            // point still takes a branch and is stored as null under the same key.
            when {
                Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java) -> {
                    putParcelable("entryPoint", entryPoint as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java) -> {
                    putSerializable("entryPoint", entryPoint as Serializable?)
                }
                else -> {
                    throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
