/*
 * Describes the action to the search screen with two required values, a LogSectionModel kept as
 * fenraNex and a search Config. Both are written into a new Bundle whenever arguments is read.
 * Both properties have non-null types, so the casts in the getter never receive null.
 */
package app.garmefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel.Config

data class ActionGarmeFenFragmentToSearchFragment(
    val fenraNex: LogSectionModel,
    val config: Config
) : NavDirections {
    override val actionId: Int get() = R.id.action_garmeFenFragment_to_searchFragment

    /**
     * Both values are required and written under "fenraNex" and "config", each as Parcelable
     * when its type allows, else as Serializable. If either type is neither, building the bundle
     * throws, and fenraNex is checked first.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test looks at the declared class LogSectionModel, not at the value's runtime class,
        // so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
            result.putParcelable("fenraNex", this.fenraNex as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
            result.putSerializable("fenraNex", this.fenraNex as java.io.Serializable)
        } else {
          	throw UnsupportedOperationException(LogSectionModel::class.java.name + " must implement" +
                    " Parcelable or Serializable or must be an Enum.")
        }
        // Config follows the same rule. If this throws, fenraNex has already been put into a
        // Bundle that is then discarded.
        if (Parcelable::class.java.isAssignableFrom(Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Config::class.java)) {
            result.putSerializable("config", this.config as java.io.Serializable)
        } else {
          	throw UnsupportedOperationException(Config::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
