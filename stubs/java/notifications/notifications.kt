// Stand-ins for Firebase messaging's notification helpers under readable renamed names: a notification image
// download (ImageDownload) and the handler of incoming message intents (IntentProcessor).
package notifications

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

class ImageDownload(private val url: URL) {
    fun download(): Bitmap? = url.openStream().use { BitmapFactory.decodeStream(it) }
}

fun interface IntentProcessor {
    fun process(intent: Intent)
}
