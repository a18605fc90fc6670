/*
 * Describes the navigation action from the search screen to the barcode scanner screen, carrying
 * one LogSectionModel. actionId names the action in the navigation graph. The arguments getter
 * builds a new Bundle on every read and stores the model under the key "targetFenraNex".
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.logSection.LogSectionModel
import java.io.Serializable

data class ActionSearchFragmentToBarcodeScannerFragment(
  val targetFenraNex: LogSectionModel
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_barcodeScannerFragment

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // The branch depends on the declared class, not on the value, so every call takes the same
      // branch; Parcelable is tried first.
      if (Parcelable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
        __result.putParcelable("targetFenraNex", this.targetFenraNex as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
        __result.putSerializable("targetFenraNex", this.targetFenraNex as Serializable)
      } else {
        // This is reached only if LogSectionModel implements neither interface, and it fails when
        // arguments is read, not when the action is constructed.
        throw UnsupportedOperationException(LogSectionModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
}
