/*
 * Error callback that hands each Throwable to the tracker's logError.
 */
package app.orders

import app.actions.MixpanelAnalyticsTracker

class ErrorLoggerFunction(
  private val tracker: MixpanelAnalyticsTracker
) : (Throwable) -> Unit {

  override fun invoke(it: Throwable) = tracker.logError(it)
}
