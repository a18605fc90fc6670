// Stands in for Markwon's async image drawable, its size resolver and scheduler under readable renamed names.
package app.markdown.drawable

import android.graphics.Rect
import android.widget.TextView
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.ImageSizeResolver

typealias MarkdownDrawable = AsyncDrawable

abstract class DrawableBoundsProvider : ImageSizeResolver() {
    abstract fun boundsFor(drawable: MarkdownDrawable): Rect
    override fun resolveImageSize(drawable: AsyncDrawable): Rect = boundsFor(drawable)
}

object MarkdownDrawables {
    fun clearImages(textView: TextView) = AsyncDrawableScheduler.unschedule(textView)
    fun restoreImages(textView: TextView) = AsyncDrawableScheduler.schedule(textView)
}
