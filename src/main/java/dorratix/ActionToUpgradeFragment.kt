/*
 * Builds navigation directions from the DorraTix screen to the upgrade screen, packing an optional
 * offering id and an optional entry point into the arguments Bundle. equals, hashCode and toString
 * depend only on these two values, so two instances built with the same arguments compare equal.
 */
package dorratix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import java.io.Serializable

class ActionToUpgradeFragment(val offeringId: String?, val entryPoint: UpgradeEntryPointEnum?) : NavDirections {
    override val actionId: Int get() = R.id.action_dorraTixFragment_to_upgradeFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("offeringId", offeringId)
        // The check tests the class, not the value, so every call takes the same branch, and a
        // null entryPoint is still written under its key. Parcelable is tried before Serializable,
        // and if the class implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            putParcelable("entryPoint", entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            putSerializable("entryPoint", entryPoint as Serializable?)
        } else {
            throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToUpgradeFragment) return false

        if (offeringId != other.offeringId) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offeringId?.hashCode() ?: 0
        // Example: offeringId null and entryPoint null give 31 * 0 + 0 = 0.
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionDorraTixFragmentToUpgradeFragment(offeringId=$offeringId, entryPoint=$entryPoint)"
    }
}
