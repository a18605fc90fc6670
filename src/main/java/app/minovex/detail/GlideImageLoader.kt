package app.minovex.detail

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import glidedrawables.AnimatedDrawable
import glidelisteners.RequestListener
import glideoptions.RequestOptionsFactory
import glidetargets.GlideTarget
import glidetransforms.CenterCropOptions
import markdowndrawables.MarkdownDrawable
import markdownimages.MarkdownImagePlugin

/**
 * Supplies Glide requests for images in the markdown fallback text, scoped to the fragment's
 * lifecycle.
 */
internal class GlideImageLoader(private val fragment: MinovexDetailFragment) :
    MarkdownImagePlugin.ImageLoaderCallback {

    /**
     * Uses the same fragment-scoped Glide instance that started the request.
     */
    override fun clear(target: GlideTarget<*>) {
        Glide.with(fragment).clear(target)
    }

    /**
     * Returns an unstarted request, and the caller chooses the target. Images are center-cropped
     * and cross-faded in.
     */
    override fun loadImage(drawableWrapper: MarkdownDrawable): RequestBuilder<Drawable> {
        return Glide.with(fragment)
            .load(drawableWrapper.destination)
            .transform(CenterCropOptions())
            .listener(ImageReadyListener())
            .transition(RequestOptionsFactory.withCrossFade())
    }

    private class ImageReadyListener : RequestListener<Drawable> {
        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: GlideTarget<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Animated images are started once ready, and other drawables pass through unchanged.
            if (drawable is AnimatedDrawable) {
                drawable.start()
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: GlideTarget<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}
