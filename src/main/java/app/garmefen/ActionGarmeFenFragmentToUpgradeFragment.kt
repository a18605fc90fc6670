/*
 * Describes the action to the upgrade screen with an optional offering id and an optional entry
 * point. Both are written into a fresh Bundle on each read of arguments.
 */
package app.garmefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

data class ActionGarmeFenFragmentToUpgradeFragment(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
    override val actionId: Int get() = R.id.action_garmeFenFragment_to_upgradeFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("offeringId", this.offeringId)
        // The nullable casts let a null entryPoint be stored under its key. Kotlin enums implement
        // Serializable, so an enum type that is not Parcelable takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint as java.io.Serializable?)
        } else {
          	throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
