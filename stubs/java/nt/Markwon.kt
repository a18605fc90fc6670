// Stands in for Markwon's async image drawable (a_2: a destination, e result), scheduler (c_2: b unschedule, c schedule) and size resolver (h_2) under renamed names.
package nt

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.ImageSizeResolver

class a_2(val drawable: AsyncDrawable) {
    val a: String get() = drawable.destination
    val e: Drawable get() = drawable.result
}

object c_2 {
    fun b(textView: TextView) = AsyncDrawableScheduler.unschedule(textView)
    fun c(textView: TextView) = AsyncDrawableScheduler.schedule(textView)
}

abstract class h_2 : ImageSizeResolver() {
    abstract fun a(currentImage: a_2): Rect
    override fun resolveImageSize(drawable: AsyncDrawable): Rect = a(a_2(drawable))
}
