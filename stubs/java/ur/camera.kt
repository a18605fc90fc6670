// Stand-ins for the camera library's renamed camera instance and its start/capture/update actions. There is no
// camera here: a capture hands on the image file a run puts in CameraDevice.source.
package ur

import android.content.Context
import app.tasks.TaskRegistry
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.view.CameraView
import java.io.File

class CameraDevice(val context: Context, val view: CameraView, val logger: gs.d_2) {
    @Volatile var isOpen = false
        private set

    /** The flash mode a configuration update last picked; null until one is applied. */
    @Volatile var flashMode: hs.b_2? = null
        private set

    fun open() { isOpen = true; logger.b("camera opened") }

    fun update(config: zr.b_2) {
        config.flashMode?.let { flashMode = it(listOf(hs.b_2.a_2.a, hs.b_2.c_2.a, hs.b_2.d_2.a)) }
    }

    fun close() { isOpen = false; logger.b("camera closed") }

    fun capture(): ns.g_2 {
        if (!isOpen) throw CameraException("Camera is not started")
        val file = source ?: throw CameraException("No camera image available")
        return ns.g_2(file.readBytes(), 0)
    }

    companion object {
        /** The image each capture hands on. */
        @JvmStatic @Volatile var source: File? = null
    }
}

/** Watches the device orientation while the camera runs. */
class OrientationMonitor {
    @Volatile var isRunning = false
        private set
    fun start() { isRunning = true }
    fun stop() { isRunning = false }
}

class f_2(
    context: Context,
    view: CameraView,
    val lensPosition: (Iterable<xr.b_2>) -> xr.b_2,
    val scaleType: hs.g_2,
    val cameraConfiguration: zr.a_2,
    logger: gs.d_2
) {
    val e: gs.d_2 = logger
    val b = CameraDevice(context, view, logger)
    val registry = TaskRegistry()
    val monitor = OrientationMonitor()
}

/** Starts the camera. */
class c_2(private val a: f_2) : () -> Unit {
    override fun invoke() { a.monitor.start(); a.b.open() }
}

/** Takes a photo. */
class e_2(private val a: CameraDevice) : () -> ns.g_2 {
    override fun invoke() = a.capture()
}

/** Applies a configuration update to the camera. */
class g_2(private val a: CameraDevice, private val b: zr.b_2) : () -> Unit {
    override fun invoke() = a.update(b)
}
