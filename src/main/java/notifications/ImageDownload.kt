package notifications

import android.graphics.Bitmap

/** Fetches the image a notification shows. */
fun interface ImageDownload {
    fun download(): Bitmap?
}
