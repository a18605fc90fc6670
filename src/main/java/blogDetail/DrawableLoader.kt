package blogDetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment

/**
 * Image requests for markdown content, all built from the same fragment.
 */
class DrawableLoader(
    private val fragment: BlogDetailFragment
) : ot.a_2.b_2 {

    override fun a(target: o3.g_2<*>) {
        com.bumptech.glide.Glide.with(fragment)
            .clear(target)
    }

    /**
     * Every request gets DrawableAnimationListener, so a drawable of the animated type starts once
     * loaded.
     */
    override fun b(source: nt.a_2): com.bumptech.glide.g_2<Drawable> {
        return com.bumptech.glide.Glide.with(fragment)
            .load(source.a)
            .transform(e3.p_2())
            .listener(DrawableAnimationListener())
            .transition(g3.c_2.b())
    }
}

class DrawableAnimationListener : n3.e_2<Drawable> {
    override fun a(
        resource: Drawable?,
        model: kotlin.Any?,
        target: o3.g_2<Drawable>?,
        dataSource: com.bumptech.glide.load.a_2?,
        isFirstResource: Boolean
    ): Boolean {
        val imageDrawable = resource
        // Only i3.c_2 drawables are started; others pass through unchanged, and both callbacks
        // return false.
        if (imageDrawable is i3.c_2) {
            imageDrawable.start()
        }

        return false
    }

    override fun b(
        e: GlideException?,
        model: kotlin.Any?,
        target: o3.g_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
