/*
 * Connects Glide to Markwon's image loading. Each markdown image destination is loaded through a
 * Glide request bound to the fragment. The request is fit-centred and cross-faded, and a listener
 * starts animated GIFs once they are ready. cancel clears a target through the same
 * fragment-scoped Glide.
 */
package blogDetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

class DrawableLoader(
    private val fragment: BlogDetailFragment
) : GlideImagesPlugin.GlideStore {

    override fun cancel(target: Target<*>) {
        com.bumptech.glide.Glide.with(fragment)
            .clear(target)
    }

    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so pending loads stop
     * along with it.
     */
    override fun load(source: AsyncDrawable): RequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(fragment)
            .load(source.destination)
            .transform(FitCenter())
            .listener(DrawableAnimationListener())
            .transition(DrawableTransitionOptions.withCrossFade())
    }
}

class DrawableAnimationListener : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: kotlin.Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val imageDrawable = resource
        // Only GifDrawable drawables are started; others pass through unchanged, and both callbacks
        // return false.
        if (imageDrawable is GifDrawable) {
            imageDrawable.start()
        }

        // Returning false means the event is not consumed, so Glide still sets the drawable on its
        // target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: kotlin.Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
