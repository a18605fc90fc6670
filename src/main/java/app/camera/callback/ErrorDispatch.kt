/*
 * Wraps one camera error as a no-argument function that hands it straight to the handler's
 * callback.
 */
package app.camera.callback

import io.fotoapparat.exception.camera.CameraException

class ErrorDispatch(
    val dispatcher: MainThreadErrorHandler,
    val error: CameraException
) : () -> Unit {
    override fun invoke() {
        dispatcher.callback(error)
    }
}
