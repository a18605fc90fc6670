// Stand-ins for the camera library's renamed loggers.
package gs

import android.util.Log

interface d_2 {
    fun b(message: String)
    /** Records the calling step. */
    fun a() = b(Throwable().stackTrace.getOrNull(1)?.methodName ?: "")
}

/** Logs to logcat. */
class c_2 : d_2 { override fun b(message: String) { Log.d("Camera", message) } }

/** Hands each message to every logger. */
class a_2(private val loggers: List<d_2>) : d_2 { override fun b(message: String) = loggers.forEach { it.b(message) } }
