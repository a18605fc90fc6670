/*
 * Clears the image view's placeholder background once Glide delivers the image; on failure nothing
 * changes, so the background stays. Both callbacks return false, letting Glide go on with its
 * normal handling, such as setting the drawable on the target.
 */
package minovex.detail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColor

class ImageLoadListener(
    private val imageView: ImageView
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
        ThemeColor.ClearColor.tintBackground(imageView)

        return false
    }
}
