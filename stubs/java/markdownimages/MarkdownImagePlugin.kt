// Stands in for Markwon's GlideImagesPlugin and GlideStore under readable renamed names.
package markdownimages

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

class MarkdownImagePlugin(callback: ImageLoaderCallback) : MarkwonPlugin by GlideImagesPlugin.create(callback) {
    interface ImageLoaderCallback : GlideImagesPlugin.GlideStore {
        fun clear(target: Target<*>)
        fun loadImage(drawableWrapper: AsyncDrawable): RequestBuilder<Drawable>
        override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> = loadImage(drawable)
        override fun cancel(target: Target<*>) = clear(target)
    }
}
