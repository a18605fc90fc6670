package app.util3

import android.util.Log

/** Writes a caught SDK failure to the log. */
object CrashLogger {
    @JvmStatic
    fun log(throwable: Throwable?) {
        Log.w("CrashLogger", "SDK failure", throwable)
    }
}
