package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Equality and hashing cover both fenraNex and config, in that order.
 */
class LogToSearchAction(val fenraNex: LogSectionModel,
                        val config: SearchStateModel.Config) : NavDirections {
    /**
     * The keys "fenraNex" and "config" are the names the receiving side must read back. Each
     * value is checked separately, and the first unsupported type throws before the bundle is
     * returned.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
            result.putParcelable("fenraNex", this.fenraNex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LogSectionModel::class.java)) {
            result.putSerializable("fenraNex", this.fenraNex as Serializable)
        } else {
            throw UnsupportedOperationException(LogSectionModel::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        // Config is handled independently of the fenraNex branch, so one argument may be
        // parceled while the other is serialized.
        if (Parcelable::class.java.isAssignableFrom(SearchStateModel.Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchStateModel.Config::class.java)) {
            result.putSerializable("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(SearchStateModel.Config::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_logFragment_to_searchFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogToSearchAction) {
            return false
        }
        if (this.fenraNex != other.fenraNex) {
            return false
        }
        if (this.config != other.config) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = fenraNex.hashCode()
        // Fields are combined as 31 * h(fenraNex) + h(config). For example, hashes 2 and 5 give
        // 67.
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLogFragmentToSearchFragment(fenraNex=" + fenraNex + ", config=" +
                config + ")"
    }
}
