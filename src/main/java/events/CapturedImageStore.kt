package events

import java.io.File

object CapturedImageStore : CapturedImageSource {

    private val capturedImageFileStream = pu.b_2<Pair<File, String>>()

    /** Publishes a captured image file paired with its destination. */
    val capturedImages: pu.b_2<Pair<File, String>> get() = capturedImageFileStream

    /**
     * Each call makes a separate subscription for this listener and returns it in a new container.
     */
    override fun subscribe(listener: CapturedImageListener): st.c_2 {
        val compositeDisposable = st.b_2().apply {
            b(
                capturedImageFileStream.subscribe(listener::onCapturedImageFilePublished)
            )
        }
        return compositeDisposable
    }

}
