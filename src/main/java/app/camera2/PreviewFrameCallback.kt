/*
 * Hands each camera preview frame to the background executor, so listener delivery does not run
 * inside onPreviewFrame.
 */
package app.camera2

import android.hardware.Camera
import executor.BackgroundExecutor
import java.util.Objects

class PreviewFrameCallback(val owner: PreviewController) : Camera.PreviewCallback {
    override fun onPreviewFrame(frame: ByteArray, camera: Camera?) {
        Objects.requireNonNull(owner)
		owner.let { BackgroundExecutor.executor.execute(FrameDeliveryTask(owner, frame)) }
    }
}
