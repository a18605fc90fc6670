/*
 * Typed navigation arguments for course detail, converting one Argument to and from a Bundle under
 * the key "argument". toBundle writes the value that fromBundle reads back, and both choose
 * between Parcelable and Serializable from the declared Argument type.
 */
package app.coursedetail

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts.Argument
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper
import java.io.Serializable

data class CourseDetailFragmentArgs(val argument: Argument) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so an Argument type implementing both interfaces is stored
        // as Parcelable; one implementing neither makes toBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putSerializable("argument", this.argument as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Argument::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseDetailFragmentArgs {
            // fromBundle proceeds only when BundleArgumentHelper reports the argument present;
            // otherwise it throws IllegalArgumentException for a missing required argument.
            if (BundleArgumentHelper.hasArgument(bundle, "bundle", CourseDetailFragmentArgs::class.java,
                    "argument")
            ) {
                var argument: Argument? = null
                if (Parcelable::class.java.isAssignableFrom(Argument::class.java) || Serializable::class.java.isAssignableFrom(
                        Argument::class.java)
                ) {
                    // A key stored with a null value passes the presence check and reaches the
                    // null test below, which rejects it with IllegalArgumentException.
                    argument = bundle.get("argument") as Argument?
                } else {
                    throw UnsupportedOperationException(
                        "${Argument::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (argument == null) {
                    throw IllegalArgumentException(
                        "Argument \"argument\" is marked as non-null but was passed a null value.")
                }
                return CourseDetailFragmentArgs(argument)
            } else {
                throw IllegalArgumentException(
                    "Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
