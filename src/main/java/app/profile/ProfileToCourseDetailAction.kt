/*
 * Navigation action from the profile screen to course detail, carrying the course argument. The
 * argument is stored in the Bundle as Parcelable if its class is Parcelable, otherwise as
 * Serializable.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionProfileFragmentToCourseDetailFragment(
  val argument: CourseDetailContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_courseDetailFragment

  override val arguments: Bundle get() {
    val __result = Bundle()
    // The check looks at the declared Argument class, not the runtime object, so the choice of
    // branch is fixed for every instance.
    if (Parcelable::class.java.isAssignableFrom(CourseDetailContracts.Argument::class.java)) {
      __result.putParcelable("argument", this.argument as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CourseDetailContracts.Argument::class.java)) {
      __result.putSerializable("argument", this.argument as Serializable)
    } else {
      // If Argument is neither Parcelable nor Serializable, this throws each time arguments is
      // read, not when the action is built.
      throw UnsupportedOperationException(CourseDetailContracts.Argument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Equality and hashCode both depend only on the argument's own equals and hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProfileFragmentToCourseDetailFragment) return false
    if (argument != other.argument) return false
    return true
  }

  override fun hashCode(): Int = argument.hashCode()

  override fun toString(): String =
      "ActionProfileFragmentToCourseDetailFragment(argument=$argument)"
}
