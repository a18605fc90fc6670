/*
 * Navigation options that pop back to the profile destination without removing it.
 */
package app.upgrade

import androidx.navigation.NavOptionsBuilder
import com.calnolix.calnolix.R

object ProfileNavOptions : (NavOptionsBuilder) -> Unit {

  override fun invoke(options: NavOptionsBuilder) {
    options.popUpTo(R.id.profileFragment, ProfilePopUpToNotInclusive)
  }
}
