/*
 * Describes the navigation action from the log fragment to the meal detail fragment, carrying one
 * Argument under the key "argument". A new bundle is built on each read of arguments. Equality and
 * hashing follow the argument's own equals and hashCode, so equal arguments yield equal actions.
 */
package app.log.nav

import android.os.Bundle
import android.os.Parcelable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts.Argument
import androidx.navigation.NavDirections
import java.io.Serializable

class LogToMealDetailAction(val argument: Argument) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
            result.putSerializable("argument", this.argument as Serializable)
        } else {
            // The throw is reached only if Argument implements neither interface. It happens on
            // every read of arguments, not at construction, so a bad type surfaces only when
            // navigation runs.
            throw UnsupportedOperationException(Argument::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_logFragment_to_mealDetailFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogToMealDetailAction) {
            return false
        }
        if (this.argument != other.argument) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return argument.hashCode()
    }

    override fun toString(): String {
        return "ActionLogFragmentToMealDetailFragment(argument=" + argument + ")"
    }
}
