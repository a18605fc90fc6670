// Stands in for Glide's drawable transition options (cross-fade) under a renamed name.
package glideoptions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object RequestOptionsFactory {
    fun withCrossFade(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
