package app.actionsheet

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws [divider] from [left] to [right], starting at [top] and at least as tall as the
 * drawable itself.
 */
object DividerDrawer {
    fun draw(divider: Drawable, top: Int, left: Int, bottom: Int, right: Int, canvas: Canvas) {
        divider.setBounds(left, top, right, maxOf(bottom, top + divider.intrinsicHeight))
        divider.draw(canvas)
    }
}
