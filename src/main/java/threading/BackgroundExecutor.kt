package threading

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object BackgroundExecutor {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}

/** Runs a function as a Runnable. */
class FunctionRunnable(private val function: () -> Unit) : Runnable {
    override fun run() = function()
}
