/*
 * Navigation options that pop back to the store destination without removing it.
 */
package app.upgrade

import androidx.navigation.NavOptionsBuilder
import com.calnolix.calnolix.R

object StoreNavOptions : (NavOptionsBuilder) -> Unit {

  override fun invoke(options: NavOptionsBuilder) {
    options.popUpTo(R.id.storeFragment, StorePopUpToNotInclusive)
  }
}
