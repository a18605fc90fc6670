/*
 * Builds the directions for the action action_logFragment_to_exerciseEntryFragment. An optional
 * exercise entry and a required Config go into one new Bundle, under the keys exerciseEntry and
 * config. Each value is written as Parcelable or Serializable, depending on its declared class.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel
import java.io.Serializable

data class ActionLogToExerciseEntry(val exerciseEntry: ExerciseEntryModel?, val config: ExerciseEntryStateModel.Config) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_exerciseEntryFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ExerciseEntryModel::class.java)) {
        // The cast is to a nullable type, so a null exerciseEntry passes through and the Bundle
        // holds null under the key.
        result.putParcelable("exerciseEntry", this.exerciseEntry as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseEntryModel::class.java)) {
        result.putSerializable("exerciseEntry", this.exerciseEntry as Serializable?)
      } else {
        throw UnsupportedOperationException(ExerciseEntryModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Config is only checked after exerciseEntry. If ExerciseEntryModel implements neither
      // interface, the exception above fires first and Config is never examined.
      if (Parcelable::class.java.isAssignableFrom(ExerciseEntryStateModel.Config::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseEntryStateModel.Config::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(ExerciseEntryStateModel.Config::class.java.name+ " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both keys are always present when the getter returns. exerciseEntry may hold null, but
      // config never does.
      return result
    }

  override fun toString(): String = "ActionLogFragmentToExerciseEntryFragment(exerciseEntry=$exerciseEntry, config=$config)"
}
