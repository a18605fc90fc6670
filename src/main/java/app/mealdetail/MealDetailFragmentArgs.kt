/*
 * Reads the meal detail screen's navigation argument back out of a Bundle. fromBundle checks that
 * "argument" is present, confirms that the declared type is Parcelable or Serializable, then casts
 * the stored value and rejects null. A returned MealDetailFragmentArgs therefore always holds a
 * non-null argument.
 */
package app.mealdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MealDetailFragmentArgs(val argument: MealDetailContracts.Argument) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MealDetailFragmentArgs {
            val __argument: MealDetailContracts.Argument?
            if (BundleArgumentHelper.hasArgument(bundle, "bundle", MealDetailFragmentArgs::class.java, "argument")) {
                if (Parcelable::class.java.isAssignableFrom(MealDetailContracts.Argument::class.java) ||
                    Serializable::class.java.isAssignableFrom(MealDetailContracts.Argument::class.java)
                ) {
                    // The cast to the nullable type lets a stored null reach the check below. A
                    // stored value of another type fails here with ClassCastException.
                    __argument = bundle.get("argument") as MealDetailContracts.Argument?
                } else {
                    throw UnsupportedOperationException(
                        MealDetailContracts.Argument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }

            return MealDetailFragmentArgs(__argument)
        }
    }

}
