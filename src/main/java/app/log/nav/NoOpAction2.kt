/*
 * A second do-nothing callback object; when invoked, it behaves the same as NoOpAction.
 */
package app.log.nav

object NoOpAction2 : () -> Unit {
  override fun invoke() {}
}
