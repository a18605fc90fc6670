/*
 * Describes the navigation action from the log fragment to the upgrade fragment, with two nullable
 * arguments: an offering id and an entry point. A fresh bundle is built on each read of arguments.
 * Equality compares both fields, so a null and a non-null value make two actions differ.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import androidx.navigation.NavDirections
import java.io.Serializable

class LogToUpgradeAction(val offeringId: String?, val entryPoint: UpgradeEntryPointEnum?) :
        NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // A null offeringId is stored as null under its key, so the key is present either way.
        result.putString("offeringId", this.offeringId)
        if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            // The nullable casts let a null entryPoint through, stored as null, instead of
            // failing.
            result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
            result.putSerializable("entryPoint", this.entryPoint as Serializable?)
        } else {
            throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_logFragment_to_upgradeFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogToUpgradeAction) {
            return false
        }
        if (this.offeringId != other.offeringId) {
            return false
        }
        if (this.entryPoint != other.entryPoint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = offeringId?.hashCode() ?: 0
        // Null fields hash as 0 and are combined as 31 * h(offeringId) + h(entryPoint). For
        // example, a null offeringId and an entry point hashing to 7 give 7.
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionLogFragmentToUpgradeFragment(offeringId=" + offeringId + ", entryPoint=" +
                entryPoint + ")"
    }
}
