/*
 * Rebuilds the food detail screen's required argument from a Bundle, failing loudly rather than
 * returning a partial object. fromBundle checks that the key exists, that the type can be stored
 * in a Bundle, and that the value is not null.
 */
package app.fooddetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import java.io.Serializable

data class FoodDetailFragmentArgs(
  val argument: FoodDetailContracts.Argument
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FoodDetailFragmentArgs {
      // Sets the class loader first so the Bundle can unparcel the app's Argument class when get
      // reads it.
      bundle.setClassLoader(FoodDetailFragmentArgs::class.java.classLoader)
      val __argument : FoodDetailContracts.Argument?
      if (bundle.containsKey("argument")) {
        if (Parcelable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java) ||
            Serializable::class.java.isAssignableFrom(FoodDetailContracts.Argument::class.java)) {
          __argument = bundle.get("argument") as FoodDetailContracts.Argument?
        } else {
          throw UnsupportedOperationException(FoodDetailContracts.Argument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but holding null is rejected as well, so the constructor only receives a
        // non-null argument.
        if (__argument == null) {
          throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
      }
      return FoodDetailFragmentArgs(__argument)
    }
  }
}
