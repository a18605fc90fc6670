/*
 * Supplies Markwon's Glide images plugin with image requests tied to the detail fragment. load
 * turns an AsyncDrawable's destination into a center-cropped, cross-faded request, and its
 * listener starts animated GIFs once they are ready. cancel clears a target through the same
 * fragment scope, so loads started here follow that fragment's lifecycle.
 */
package app.minovex.detail

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

internal class GlideImageLoader(private val fragment: MinovexDetailFragment) :
    GlideImagesPlugin.GlideStore {

    override fun cancel(target: Target<*>) {
        Glide.with(fragment).clear(target)
    }

    override fun load(drawableWrapper: AsyncDrawable): RequestBuilder<Drawable> {
        return Glide.with(fragment)
            .load(drawableWrapper.destination)
            .transform(CenterCrop())
            .listener(ImageReadyListener())
            .transition(DrawableTransitionOptions.withCrossFade())
    }

    private class ImageReadyListener : RequestListener<Drawable> {
        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // GIFs need start() to animate, so they are started once the drawable is ready.
            if (drawable is GifDrawable) {
                drawable.start()
            }
            // Returning false lets Glide go on and deliver the drawable to the target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false keeps Glide's default failure handling.
            return false
        }
    }
}
