/*
 * A shared callback that does nothing. RateDialogAction passes it as the action for its negative
 * button.
 */
package app.log.nav

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
