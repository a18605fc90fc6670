package camera

import android.hardware.Camera
import java.util.concurrent.CountDownLatch

/** Opens [latch] when the camera reports the end of an autofocus run. */
class AutoFocusCallback(private val latch: CountDownLatch) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera?) = latch.countDown()
}
