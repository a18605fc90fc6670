package media.upload

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.calnolix.calnolix.models.image.ImageModel
import qt.z_2

/**
 * Turns the upload callbacks into a single success or error on the emitter.
 */
class CloudinaryUploadCallback(private val emitter: z_2<ImageModel>): UploadCallback {

    override fun onStart(requestId: String) {}

    override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}

    /**
     * publicId and url are null when the key is missing or its value is not a String.
     */
    override fun onSuccess(requestId: String, resultData: Map<Any?, Any?>?) {
        (emitter as eu.a_2.a_3<ImageModel>).b(
            ImageModel(
                publicId = resultData?.get("public_id") as? String,
                url = resultData?.get("url") as? String,
            )
        )
    }

    /**
     * Every error is emitted as an UploadFailure carrying the ErrorInfo.
     */
    override fun onError(requestId: String, error: ErrorInfo?) {
        (emitter as eu.a_2.a_3<ImageModel>).a(UploadResult.UploadFailure(error))
    }

    /**
     * A reschedule emits nothing.
     */
    override fun onReschedule(requestId: String, error: ErrorInfo?) {}
}
