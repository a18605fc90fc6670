package app.logging

class NoOpLogger : Logger2 {
  override fun logCaller() {
    Logger2.CallerLogger.logCaller(this)
  }

  /**
   * Discards everything, so logCaller() still walks the stack but outputs nothing.
   */
  override fun log(message: String) {
  }
}
