package app.logging

interface Logger {
  fun logCaller()
  fun log(message: String)

  object CallerLogger {
    fun logCaller(logger: Logger) {
      // Frame 2 is the method that called logCaller() on the logger.
      val caller = Exception().stackTrace[2]
      // Drops the package, so class "app.ui.Home" with method "load" logs "Home: load".
      val className = caller.className.split('.').last()
      val message = className + ": " + caller.methodName
      logger.log(message)
    }
  }
}
