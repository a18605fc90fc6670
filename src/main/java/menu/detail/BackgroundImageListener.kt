/*
 * Checks each background image Glide delivers and switches the owning header to its compact or
 * full style, then refreshes the header's layout and content. Both callbacks return false, so
 * Glide's default handling still runs.
 */
package menu.detail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import transport.util.drawableToBitmap

class BackgroundImageListener(
    header: MenuItemDetailHeader
) : RequestListener<Drawable> {

    private val header = header

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false;
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A transparent top-left pixel switches the header to its compact style.
        val bitmap = resource?.let { drawableToBitmap(it, 50, 50) }
        // getPixel yields 0 only for a fully transparent pixel. A null resource gives a null
        // bitmap, and null is not 0, so compact is switched off.
        header.isCompact = bitmap?.getPixel(0, 0) == 0
        header.updateLayout()
        header.updateContent()
        return false;
    }

}
