/*
 * Describes the move from onboarding to the MiteVo screen, carrying one Argument. Every read of
 * arguments builds a new Bundle and stores the argument under the key "argument", as a Parcelable
 * or a Serializable depending on which interface Argument's class implements. Two instances are
 * equal, and hash alike, exactly when their arguments are equal, so they can be compared or used
 * as keys.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts.Argument
import java.io.Serializable

public class OnboardingToMiteVoDirections(
  public val argument: Argument
) : NavDirections {
  public override val actionId: Int = R.id.action_onboardingFragment_to_miteVoFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the declared class, so the result is the same on every read.
      // Parcelable is tested first, so a class that implements both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
        result.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
        result.putSerializable("argument", this.argument as Serializable)
      } else {
        // This branch throws each time arguments is read, not when the object is built.
        throw UnsupportedOperationException(Argument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnboardingToMiteVoDirections) return false
    if (this.argument != other.argument) return false
    return true
  }

  public override fun hashCode(): Int = this.argument.hashCode()

  public override fun toString(): String =
      "ActionOnboardingFragmentToMiteVoFragment(argument=${this.argument})"
}
