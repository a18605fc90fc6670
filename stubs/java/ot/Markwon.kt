// Stands in for Markwon's GlideImagesPlugin and its GlideStore (b_2: a cancel, b load) under renamed names.
package ot

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

class a_2(store: b_2) : MarkwonPlugin by GlideImagesPlugin.create(store) {
    interface b_2 : GlideImagesPlugin.GlideStore {
        fun a(target: Target<*>)
        fun b(source: nt.a_2): RequestBuilder<Drawable>
        override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> = b(nt.a_2(drawable))
        override fun cancel(target: Target<*>) = a(target)
    }
}
