/*
 * Rebuilds the search screen's two required arguments, a LogSectionModel and a
 * SearchStateModel.Config, from a Bundle. fromBundle reads the keys in turn, fenraNex first, and
 * throws on the first one that is missing or null, so a Bundle that lacks both reports only
 * fenraNex. There are no defaults: every path either returns a fully filled instance or throws.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import java.io.Serializable

data class SearchFragmentArgs(
  val fenraNex: LogSectionModel,
  val config: SearchStateModel.Config
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Pointing the Bundle at this class's loader lets it unparcel the app's own Parcelable or
      // Serializable types when it is read.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __fenraNex : LogSectionModel?
      if (bundle.containsKey("fenraNex")) {
        // The type check is on the declared class, so it decides the same way on every call; the
        // value is read with the untyped get and cast, and a stored object of another type fails
        // here with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(LogSectionModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
          __fenraNex = bundle.get("fenraNex") as LogSectionModel?
        } else {
          throw UnsupportedOperationException(LogSectionModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true for a key that was stored as null, so this separate check turns an
        // explicit null into IllegalArgumentException.
        if (__fenraNex == null) {
          throw IllegalArgumentException("Argument \"fenraNex\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fenraNex\" is missing and does not have an android:defaultValue")
      }
      // config is checked only after fenraNex has passed, with the same three outcomes: a missing
      // key, a null value, or a value cast to SearchStateModel.Config.
      val __config : SearchStateModel.Config?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(SearchStateModel.Config::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchStateModel.Config::class.java)) {
          __config = bundle.get("config") as SearchStateModel.Config?
        } else {
          throw UnsupportedOperationException(SearchStateModel.Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__config == null) {
          throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__fenraNex, __config)
    }
  }
}
