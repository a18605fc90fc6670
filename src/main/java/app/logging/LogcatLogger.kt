/*
 * Writes each message to Logcat at debug level, fixed tag.
 */
package app.logging

import android.util.Log

class LogcatLogger : Logger {
  override fun logCaller() {
    Logger.CallerLogger.logCaller(this)
  }

  override fun log(message: String) {
    Log.d("Fotoapparat", message)
  }
}
