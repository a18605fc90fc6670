package app.camera3

import ds.e_2
import ds.g_2
import io.fotoapparat.exception.camera.CameraException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class PhotoCaptureCoroutine(
    private val holder: g_2
) {
    /**
     * Although this is suspend, it blocks the calling thread on the latch until the photo arrives.
     */
    suspend fun capture(): ns.g_2 {
        val session = holder.c.m()
        session.j.a()
        val camera = session.e
        val orientation = session.h
        val degrees = orientation.a
        val latch = CountDownLatch(1)
        val photoResultReference = AtomicReference<ns.g_2>()
        val capturePhotoProcessors = e_2(photoResultReference, degrees, latch)
        // Only the last callback is supplied, so only the final image reaches e_2.
        camera.takePicture(null, null, null, capturePhotoProcessors)
        // Blocks until the picture callback has stored the photo.
        latch.await()
        val photoResult: ns.g_2 = photoResultReference.get()

        // Failures after the photo was taken are ignored; the photo is still returned.
        try {
            session.d()
        }
        catch (cause: CameraException) {}

        return photoResult
    }
}
