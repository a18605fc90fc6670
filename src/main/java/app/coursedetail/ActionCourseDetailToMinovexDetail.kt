/*
 * Describes the navigation from course detail to minovex detail: the fixed action id names the
 * destination, and the arguments getter packs the single Argument into a new Bundle each time it
 * is read.
 */
package app.coursedetail

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts.Argument
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Navigation action id plus arguments for opening minovex detail. Arguments use the "argument"
 * key, with Parcelable tried before Serializable.
 */
data class ActionCourseDetailToMinovexDetail(val argument: Argument) : NavDirections {
  override val actionId: Int = R.id.action_courseDetailFragment_to_minovexDetailFragment

  override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared Argument class, not on the instance, so every instance
      // takes the same branch; if Argument implements neither interface, reading arguments throws
      // instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        throw UnsupportedOperationException("${Argument::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionCourseDetailFragmentToMinovexDetailFragment(argument=${argument})"
}
