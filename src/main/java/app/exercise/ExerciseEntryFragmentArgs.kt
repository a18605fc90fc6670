/*
 * Carries the exercise entry screen's navigation arguments: an optional entry model and a required
 * config. fromBundle reads exerciseEntry before config, so a bundle missing both fails on
 * exerciseEntry first. Equality, hashing and text form cover both fields.
 */
package app.exercise

import android.os.Bundle
import android.os.Parcelable

import barcodescanner.BundleArgumentHelper

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel

import androidx.navigation.NavArgs

import java.io.Serializable

class ExerciseEntryFragmentArgs(
        val exerciseEntry: ExerciseEntryModel?,
        val config: ExerciseEntryStateModel.Config
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is ExerciseEntryFragmentArgs -> return false
      else -> {
        if (exerciseEntry != other.exerciseEntry) return false
        if (config != other.config) return false
        return true
      }
    }
  }

  /**
   * With a null entry the first term is 0, so the hash is just config.hashCode(); with entry hash
   * e and config hash c, it is 31 * e + c.
   */
  override fun hashCode(): Int {
    var result = exerciseEntry?.hashCode() ?: 0 // Nullable type
    result = 31 * result + (config.hashCode())
    return result
  }

  override fun toString(): String = "ExerciseEntryFragmentArgs(exerciseEntry=$exerciseEntry, config=$config)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExerciseEntryFragmentArgs {
      return ExerciseEntryFragmentArgs(
              when {
                // The key must be present even though its value may be null; a missing key throws
                // IllegalArgumentException.
                BundleArgumentHelper.hasArgument(bundle, "bundle", ExerciseEntryFragmentArgs::class.java, "exerciseEntry") -> {
                  when {
                    // The type check runs on the class before the value is read; the cast then
                    // accepts null but throws ClassCastException if the stored object is of
                    // another type.
                    Parcelable::class.java.isAssignableFrom(ExerciseEntryModel::class.java) || Serializable::class.java.isAssignableFrom(ExerciseEntryModel::class.java) -> bundle.get("exerciseEntry") as ExerciseEntryModel?
                    else -> throw UnsupportedOperationException(ExerciseEntryModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                  }
                }
                else -> throw IllegalArgumentException("Required argument \"exerciseEntry\" is missing and does not have an android:defaultValue")
              },
              when {
                // Presence is tested with containsKey here, and a key that holds null is rejected
                // with IllegalArgumentException by the elvis on the next line.
                bundle.containsKey("config") -> when {
                  Parcelable::class.java.isAssignableFrom(ExerciseEntryStateModel.Config::class.java) || Serializable::class.java.isAssignableFrom(ExerciseEntryStateModel.Config::class.java) -> bundle.get("config") as ExerciseEntryStateModel.Config? ?: throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
                  else -> throw UnsupportedOperationException(ExerciseEntryStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                else -> throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
              })
    }
  }
}
