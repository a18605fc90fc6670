/*
 * Bridges the media library's upload callbacks to an RxJava Single. A finished upload emits an
 * ImageModel and a failed one emits an UploadFailure error. Start, progress and reschedule events
 * are ignored, so only success or error ends the Single.
 */
package media.upload

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.calnolix.calnolix.models.image.ImageModel
import io.reactivex.rxjava3.core.SingleEmitter

class CloudinaryUploadCallback(private val emitter: SingleEmitter<ImageModel>): UploadCallback {

    override fun onStart(requestId: String) {}

    override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}

    override fun onSuccess(requestId: String, resultData: Map<Any?, Any?>?) {
        // A null result map, a missing key or a non-string value gives a null field rather than an
        // error.
        emitter.onSuccess(
            ImageModel(
                publicId = resultData?.get("public_id") as? String,
                url = resultData?.get("url") as? String,
            )
        )
    }

    override fun onError(requestId: String, error: ErrorInfo?) {
        emitter.onError(UploadResult.UploadFailure(error))
    }

    override fun onReschedule(requestId: String, error: ErrorInfo?) {}
}
