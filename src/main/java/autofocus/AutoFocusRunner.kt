/*
 * Runs one camera autofocus. It opens the holder's session, prepares it with the focus request,
 * marks the logger's start and then starts autofocus on the session's camera with a callback that
 * holds a latch. If starting autofocus throws, the failure is logged and the function returns
 * Error. Otherwise it waits on the latch and returns Success.
 */
package autofocus

import camera.AutoFocusCallback
import camera.CameraHolder

import focus.FocusRequest

import kv.b0_2

import result.AutoFocusResult

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal suspend fun b0_2.runAutoFocus(cameraHolder: CameraHolder, focusRequest: FocusRequest): AutoFocusResult {
    val cameraSession = cameraHolder.session.open()
    cameraSession.prepareFocus(focusRequest)
    cameraSession.logger.markStart()

    val camera = cameraSession.camera

    // Count of one, handed to AutoFocusCallback; the await below returns early only once the latch
    // reaches zero.
    val latch = CountDownLatch(1)

    try {
        camera.autoFocus(AutoFocusCallback(latch))
    } catch (e: Exception) {
        cameraSession.logger.log("Failed to perform autofocus using device " + cameraSession.cameraInfo.id + "" + e.message)
        return AutoFocusResult.Error
    }

    // Waits up to three seconds for the focus callback; the result does not depend on it.
    try {
        latch.await(3L, TimeUnit.SECONDS)
    } catch (e: InterruptedException) {
    }

    return AutoFocusResult.Success
}
