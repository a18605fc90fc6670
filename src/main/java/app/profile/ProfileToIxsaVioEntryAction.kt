/*
 * Navigation action from the profile screen to the entry screen, carrying an optional weight
 * entry. A null entry is still stored under its key, as a null value.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionProfileFragmentToIxsaVioEntryFragment(
  val weightEntry: WeightEntryModel?
) : NavDirections {
  /**
   * This is a getter, so the resource id is read again on each access rather than stored.
   */
  override val actionId: Int get() =
      R.id.action_profileFragment_to_ixsaVioEntryFragment

  override val arguments: Bundle get() {
    val __result = Bundle()
    // The choice of branch depends on the declared WeightEntryModel class. The nullable casts let
    // a null entry pass either branch.
    if (Parcelable::class.java.isAssignableFrom(WeightEntryModel::class.java)) {
      __result.putParcelable("weightEntry", this.weightEntry as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WeightEntryModel::class.java)) {
      __result.putSerializable("weightEntry", this.weightEntry as Serializable?)
    } else {
      // If WeightEntryModel is neither Parcelable nor Serializable, this throws on every read of
      // arguments, even when the entry is null.
      throw UnsupportedOperationException(WeightEntryModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProfileFragmentToIxsaVioEntryFragment) return false
    if (weightEntry != other.weightEntry) return false
    return true
  }

  /**
   * A null entry hashes to 0, and two actions with null entries are equal.
   */
  override fun hashCode(): Int = weightEntry?.hashCode() ?: 0

  override fun toString(): String =
      "ActionProfileFragmentToIxsaVioEntryFragment(weightEntry=$weightEntry)"
}
