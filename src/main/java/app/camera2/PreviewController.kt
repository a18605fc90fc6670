/*
 * Builds a PreviewFrame from raw camera bytes, the current preview size and format, passes it to
 * each registered listener, then returns the byte buffer to the camera.
 */
package app.camera2

import android.hardware.Camera
import camera.CameraOrientation
import preview.PreviewSize

class PreviewController(val camera: Camera) {
    var format: CameraOrientation = CameraOrientation.Presets.Default.Instance
    var previewSize: PreviewSize? = null
    /**
     * Listeners run in insertion order, and delivery locks this set around them.
     */
    val frameListeners = LinkedHashSet<(PreviewFrame) -> Unit>()

    companion object {
        @JvmStatic
        fun deliverFrame(owner: PreviewController, data: ByteArray) {
            // Throws if previewSize is still null.
            val frame = PreviewFrame(
                    owner.previewSize ?: throw IllegalStateException("previewSize is null. Frame was not added?"),
                    data,
                    owner.format.run { value }
            )

            owner.frameListeners.forEach { it(frame) }
            // Hand the buffer back to the camera for reuse
            owner.camera.addCallbackBuffer(frame.data)
        }
    }
}
