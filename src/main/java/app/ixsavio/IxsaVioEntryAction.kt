/*
 * Navigation directions to the entry screen, carrying an optional weight entry under the
 * "weightEntry" key. The bundle is rebuilt on each read, and the put method is chosen by checking
 * at runtime which interface WeightEntryModel implements. Equality and hash depend only on the
 * entry.
 */
package app.ixsavio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import java.io.Serializable

class IxsaVioEntryAction(
        private val weightEntry: WeightEntryModel?
) : NavDirections {
    override val actionId: Int get() = R.id.action_ixsaVioFragment_to_ixsaVioEntryFragment

    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is checked first, so a model that implements both is stored as
            // Parcelable. A null entry is stored as a null value. If neither interface applies,
            // reading arguments throws.
            Parcelable::class.java.isAssignableFrom(WeightEntryModel::class.java) ->
                putParcelable("weightEntry", weightEntry as Parcelable?)
            Serializable::class.java.isAssignableFrom(WeightEntryModel::class.java) ->
                putSerializable("weightEntry", weightEntry as Serializable?)
            else ->
                throw UnsupportedOperationException(
                        WeightEntryModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IxsaVioEntryAction) {
            return false
        }
        if (weightEntry != other.weightEntry) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return weightEntry?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionIxsaVioFragmentToIxsaVioEntryFragment(weightEntry=$weightEntry)"
    }
}
