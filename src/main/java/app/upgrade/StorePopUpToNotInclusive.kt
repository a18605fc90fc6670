/*
 * Marks popUpTo non-inclusive, leaving its target destination on the stack.
 */
package app.upgrade

import androidx.navigation.PopUpToBuilder

object StorePopUpToNotInclusive : (PopUpToBuilder) -> Unit {

  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
