/*
 * Single process-wide hub for captured images. Producers push file and string pairs into
 * capturedImages, and each listener attached through subscribe receives the pairs pushed after it
 * subscribed, since a PublishSubject does not replay.
 */
package events

import java.io.File
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

object CapturedImageStore : CapturedImageSource {

    private val capturedImageFileStream = PublishSubject.create<Pair<File, String>>()

    /** Publishes a captured image file paired with its destination. */
    val capturedImages: PublishSubject<Pair<File, String>> get() = capturedImageFileStream

    /**
     * Disposing the returned composite stops delivery to this listener only.
     */
    override fun subscribe(listener: CapturedImageListener): Disposable {
        val compositeDisposable = CompositeDisposable().apply {
            add(
                capturedImageFileStream.subscribe(listener::onCapturedImageFilePublished)
            )
        }
        return compositeDisposable
    }

}
