/*
 * Packs a CourseDetailContracts.Argument into a Bundle for the action
 * action_logFragment_to_courseDetailFragment. The arguments getter builds a new Bundle each time
 * it is read.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import java.io.Serializable

data class ActionLogToCourseDetail(val argument: CourseDetailContracts.Argument) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_courseDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch depends on the declared class, not the instance, so every call takes the same
      // one. Parcelable is tried first, so a type that is both goes in as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(CourseDetailContracts.Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CourseDetailContracts.Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        // The exception is thrown on every read of arguments, not when the object is built.
        throw UnsupportedOperationException(CourseDetailContracts.Argument::class.java.name+ " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionLogFragmentToCourseDetailFragment(argument=$argument)"
}
