/*
 * Navigation directions from the food screen to the upgrade screen, carrying an optional offering
 * id and entry point. Each read of arguments builds a new Bundle under the keys offeringId and
 * entryPoint.
 */
package app.fooddetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import java.io.Serializable

data class ActionFoodFragmentToUpgradeFragment(
  val offeringId: String?,
  val entryPoint: UpgradeEntryPointEnum?
) : NavDirections {
  override val actionId: Int get() = R.id.action_foodFragment_to_upgradeFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("offeringId", this.offeringId)
    // Picks the storage form by checking at runtime whether the enum type is Parcelable or
    // Serializable; an enum that is not Parcelable is Serializable through java.lang.Enum and
    // takes the second branch. A null entry point is stored as null.
    if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
      result.putParcelable("entryPoint", this.entryPoint as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
      result.putSerializable("entryPoint", this.entryPoint as Serializable?)
    } else {
      throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
