/*
 * Describes the navigation action from search to the upgrade screen, with two optional values: an
 * offering id string and an UpgradeEntryPointEnum. Both values are written to a new Bundle each
 * time arguments is read.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import java.io.Serializable

data class ActionSearchFragmentToUpgradeFragment(
  val offeringId: String?,
  val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_upgradeFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // A null offeringId is still written, so the Bundle contains the key with a null value.
      __result.putString("offeringId", this.offeringId)
      if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
        // The nullable cast lets a null entryPoint through, and it is stored as null under
        // "entryPoint" in whichever branch runs.
        __result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
        __result.putSerializable("entryPoint", this.entryPoint as Serializable?)
      } else {
        throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
