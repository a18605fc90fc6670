// Stand-in for the camera library's renamed executors.
package ds

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object i_2 {
    @JvmField val b: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "camera-result").apply { isDaemon = true } }
}

/** Stores the taken picture with its rotation and opens the latch. */
class e_2(
    private val a: java.util.concurrent.atomic.AtomicReference<ns.g_2>,
    private val b: Int,
    private val c: java.util.concurrent.CountDownLatch
) : android.hardware.Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray, camera: android.hardware.Camera?) {
        a.set(ns.g_2(data, b))
        c.countDown()
    }
}

/** An open camera session: [e] the camera, [h] its orientation, [j] its logger; [d] restarts the preview. */
class h_2(@JvmField val e: android.hardware.Camera, @JvmField val h: d_2, @JvmField val j: gs.d_2) {
    fun d() {
        try { e.startPreview() } catch (x: RuntimeException) { throw io.fotoapparat.exception.camera.CameraException("Failed to restart preview", x) }
    }
}

/** Holds the camera session; [m] returns it once it is open. */
class f_2(private val session: () -> h_2) { fun m(): h_2 = session() }

/** The device a photo is taken with. */
class g_2(@JvmField val c: f_2)

/** The camera's rotation in degrees. */
class d_2(@JvmField val a: Int)
