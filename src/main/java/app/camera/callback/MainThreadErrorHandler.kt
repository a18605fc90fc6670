/*
 * Routes camera errors to a callback, calling it directly when already on the main thread and
 * otherwise posting it through BackgroundExecutor.handler.
 */
package app.camera.callback

import android.os.Looper
import io.fotoapparat.exception.camera.CameraException
import threading.BackgroundExecutor
import threading.FunctionRunnable

// Delivers camera errors to the callback on the main thread.
class MainThreadErrorHandler(
    val callback: (CameraException) -> Unit
) : (CameraException) -> Unit {
    override fun invoke(e: CameraException) {
        // Off the main thread the error goes into ErrorDispatch, which calls callback itself, so
        // the posted run does not come back through this check.
        when (Looper.myLooper() == Looper.getMainLooper()) {
            true -> callback(e)
            false -> BackgroundExecutor.handler.post(FunctionRunnable(ErrorDispatch(this, e)))
        }
    }
}
