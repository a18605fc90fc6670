/*
 * Navigation options that pop back to the log destination without removing it.
 */
package app.upgrade

import androidx.navigation.NavOptionsBuilder
import com.calnolix.calnolix.R

object LogNavOptions : (NavOptionsBuilder) -> Unit {
  override fun invoke(options: NavOptionsBuilder) {
    options.popUpTo(R.id.logFragment, LogPopUpToNotInclusive)
  }
}
