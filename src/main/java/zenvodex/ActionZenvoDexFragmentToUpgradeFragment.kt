/*
 * Builds the navigation action to the upgrade screen: the action id is fixed, and each read of
 * arguments makes a new Bundle holding the offering id and the entry point.
 */
package zenvodex

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionZenvoDexFragmentToUpgradeFragment(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
    override val actionId: Int get() = R.id.action_zenvoDexFragment_to_upgradeFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null offeringId is stored as a null string under the key.
        result.putString("offeringId", this.offeringId)
        // An entry point class that is neither Parcelable nor Serializable throws on every read. A
        // Kotlin enum is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint as Serializable?)
        } else {
            throw UnsupportedOperationException(
                UpgradeEntryPointEnum::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
