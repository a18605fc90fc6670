/*
 * Carries an upload failure as a bus event, using the error's description (or null) as title and a
 * fixed string resource as message. A new subclass needs a branch in each exhaustive when.
 */
package media.upload

import app.core.base.BusEvent
import com.cloudinary.android.callback.ErrorInfo
import com.calnolix.calnolix.R

sealed class UploadResult : BusEvent() {
    class UploadFailure(val errorInfo: ErrorInfo?) : UploadResult()

    override val title: String? get() = when (this) {
        is UploadFailure -> errorInfo?.description
    }

    override val message: String
        get() = when (this) {
            is UploadFailure -> context.getString(R.string.image_error_message_problem_uploading)
        }

}
