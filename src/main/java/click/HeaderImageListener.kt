/*
 * Glide request listener that, once the header's background drawable is ready, samples it to
 * decide whether the image has a transparent background, then makes the header redo its layout,
 * theme and attribute items to match. Returning false in both callbacks leaves display and error
 * handling to Glide.
 */
package click

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HeaderImageListener(
    val header: MealDetailHeader
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ) = false

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Scaling to 50x50 keeps the sample cheap; a null resource gives a null bitmap, so the
        // comparison is false and the header is treated as opaque.
        val bitmap = resource?.toBitmap(50, 50)
        // A fully transparent top-left pixel marks an image without background
        header.isTransparentBackground = bitmap?.getPixel(0, 0) == 0
        header.updateLayout()
        header.applyTheme()
        header.updateItems()
        return false
    }
}
