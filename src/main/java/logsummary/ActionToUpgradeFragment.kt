/*
 * Navigation action to the upgrade screen, an androidx NavDirections, carrying an optional
 * offering id and an optional upgrade entry point. The arguments bundle is rebuilt on every read.
 * Equality and hashing use only these two values, so two actions holding the same values compare
 * equal.
 */
package logsummary

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionToUpgradeFragment(
    val offeringId: String?,
    val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("offeringId", offeringId)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A null entryPoint is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            putParcelable("entryPoint", entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            putSerializable("entryPoint", entryPoint as Serializable?)
        } else {
            throw UnsupportedOperationException(
                UpgradeEntryPointEnum::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_logSummaryFragment_to_upgradeFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionToUpgradeFragment

        if (offeringId != other.offeringId) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the multiplier 31, and a null counts as 0, so an action
        // with both values null hashes to 0.
        var result = offeringId?.hashCode() ?: 0
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionLogSummaryFragmentToUpgradeFragment(offeringId=$offeringId, entryPoint=$entryPoint)"
    }
}
