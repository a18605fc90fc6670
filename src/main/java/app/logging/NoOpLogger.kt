/*
 * Discards every message, though logCaller still captures a stack trace.
 */
package app.logging

class NoOpLogger : Logger {
  override fun logCaller() {
    Logger.CallerLogger.logCaller(this)
  }

  override fun log(message: String) {
  }
}
