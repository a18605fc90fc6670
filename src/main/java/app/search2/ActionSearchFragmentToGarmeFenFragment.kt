/*
 * Describes the navigation action from search to the GarmeFen screen, carrying a single
 * GarmeFenContracts.Argument. Navigation reads actionId to choose the graph action. It reads
 * arguments to get a freshly built Bundle that holds the value under "argument".
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import java.io.Serializable

data class ActionSearchFragmentToGarmeFenFragment(
  val argument: GarmeFenContracts.Argument
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_garmeFenFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // When the type implements both interfaces, only this Parcelable branch runs, so the
      // receiver gets a parcelled value.
      if (Parcelable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
        __result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GarmeFenContracts.Argument::class.java)) {
        __result.putSerializable("argument", this.argument as Serializable)
      } else {
        throw UnsupportedOperationException(GarmeFenContracts.Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
