/*
 * Holds the single required log-section argument of the scanner fragment. fromBundle reads it from
 * the key "targetFenraNex" after setting the Bundle's class loader. A missing key or a null value
 * is rejected with IllegalArgumentException, so every instance it builds has a non-null value.
 * Equality, hash and string form depend only on that value.
 */
package barcodescanner

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.models.logSection.LogSectionModel
import androidx.navigation.NavArgs
import java.io.Serializable

class BarcodeScannerFragmentArgs(
  val targetFenraNex: LogSectionModel
) : NavArgs {

  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BarcodeScannerFragmentArgs {
      // The class loader is set before reading so that a Parcelable or Serializable value of this
      // app's model class can be unmarshalled from the Bundle.
      bundle.classLoader = BarcodeScannerFragmentArgs::class.java.classLoader
      val __targetFenraNex : LogSectionModel?
      if (bundle.containsKey("targetFenraNex")) {
        // This class check runs at runtime, so a model that implements neither interface fails
        // with UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(LogSectionModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
          __targetFenraNex = bundle.get("targetFenraNex") as LogSectionModel?
        } else {
          throw UnsupportedOperationException(LogSectionModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__targetFenraNex == null) {
          throw IllegalArgumentException("Argument \"targetFenraNex\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetFenraNex\" is missing and does not have an android:defaultValue")
      }
      return BarcodeScannerFragmentArgs(__targetFenraNex)
    }
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BarcodeScannerFragmentArgs) return false
    if (targetFenraNex != other.targetFenraNex) return false
    return true
  }

  override fun hashCode(): Int {
    var result = targetFenraNex.hashCode()
    return result
  }

  override fun toString(): String {
    return "BarcodeScannerFragmentArgs(targetFenraNex=$targetFenraNex)"
  }
}
