/*
 * Describes the navigation from settings to the upgrade screen with an optional offering id and an
 * optional entry point. Each read of arguments builds a new Bundle holding both values under their
 * own keys, and the entry point's storage call is chosen from its class. Equality, hashing and
 * toString all cover both fields.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import androidx.navigation.NavDirections
import java.io.Serializable

class UpgradeNavAction(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
    /**
     * A getter, so the id is read again on each access, though it always returns the same resource
     * id.
     */
    override val actionId: Int get() {
        return R.id.action_settingsFragment_to_upgradeFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null offering id is stored as null under its key.
        result.putString("offeringId", this.offeringId)
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            // The nullable casts let a null entry point through to be stored as null; the class
            // check still picks the storage call.
            result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint as Serializable?)
        } else {
            throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as UpgradeNavAction

        if (offeringId != other.offeringId) {
            return false
        }
        if (entryPoint != other.entryPoint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        // Kotlin's hashCode on a nullable String gives 0 for null, so with both fields null the
        // result is 31 * 0 + 0 = 0.
        var result = offeringId.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String{
        return "ActionSettingsFragmentToUpgradeFragment(offeringId=$offeringId, entryPoint=$entryPoint)"
    }
}
