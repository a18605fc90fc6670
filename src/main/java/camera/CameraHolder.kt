/*
 * Holds camera types: an opener that yields an open session, and a session that sets autofocus on
 * a tapped point.
 */
package camera

import android.graphics.Rect
import android.hardware.Camera
import android.util.Log
import focus.FocusRequest

/** A camera device and the session that opens it. */
class CameraHolder(val session: Opener) {
    fun interface Opener { fun open(): CameraSession }
}

class CameraInfo(val id: Int)

class CameraLogger {
    private var start = 0L
    fun markStart() { start = System.nanoTime() }
    fun log(message: String) { Log.d("Camera", "$message (${(System.nanoTime() - start) / 1_000_000} ms)") }
}

/** An open camera. */
class CameraSession(val camera: Camera, val cameraInfo: CameraInfo, val logger: CameraLogger = CameraLogger()) {
    /** Sets autofocus on a small area around the requested point. */
    fun prepareFocus(request: FocusRequest) {
        val parameters = camera.parameters
        if (Camera.Parameters.FOCUS_MODE_AUTO in parameters.supportedFocusModes.orEmpty()) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
        if (parameters.maxNumFocusAreas > 0) {
            // Maps 0 to 1 onto the driver's -1000 to 1000 focus space and clamps to 900 either
            // way, so the 200-wide area stays inside it. For example, x 1.0 gives 1000, which is
            // clamped to 900, giving an area from 800 to 1000.
            val x = (request.x.coerceIn(0f, 1f) * 2000 - 1000).toInt().coerceIn(-900, 900)
            val y = (request.y.coerceIn(0f, 1f) * 2000 - 1000).toInt().coerceIn(-900, 900)
            parameters.focusAreas = listOf(Camera.Area(Rect(x - 100, y - 100, x + 100, y + 100), 1000))
        }
        // Changes to the fetched parameters take effect only once they are written back here.
        camera.parameters = parameters
    }
}
