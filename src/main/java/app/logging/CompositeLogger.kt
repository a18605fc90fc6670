/*
 * Forwards each message to every logger in the list, in order.
 */
package app.logging

class CompositeLogger(val loggers: List<Logger>) : Logger {
  override fun logCaller() {
    Logger.CallerLogger.logCaller(this)
  }

  override fun log(message: String) {
    loggers.forEach { it.log(message) }
  }
}
