/*
 * Draws a filled circular bullet in the leading margin of the first line a span covers, and
 * reserves a fixed-width margin for it. Paint style and color are changed only while drawing and
 * are restored afterwards. On hardware-accelerated canvases one lazily built circle path, shared
 * by all instances, is drawn translated; other canvases draw the circle directly.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class CircleBulletSpan(
    private val indent: Int,
    marginTop: Int?,
    radius: Float,
) : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanned = text as Spanned
        // Only the line where this span begins gets a bullet, so wrapped lines of the same
        // paragraph stay blank.
        if (spanned.getSpanStart(this) == start) {
            val originalStyle = paint.style
            val originalColor = paint.color

            paint.style = Paint.Style.FILL

            // The centre moves one radius in the paragraph direction, e.g. x 0, indent 10, dir 1
            // gives cx 18.
            val cx = x + indent + BULLET_RADIUS * dir
            val cy = (top + bottom) / 2f

            if (canvas.isHardwareAccelerated) {
                // The circle path is shared by all instances and drawn translated to the bullet position
                if (circlePath == null) {
                    circlePath = Path().apply { addCircle(0f, 0f, BULLET_RADIUS, Path.Direction.CW) }
                }
                canvas.save()
                canvas.translate(cx, cy)
                circlePath?.let { canvas.drawPath(it, paint) }
                canvas.restore()
            } else {
                canvas.drawCircle(cx, cy, BULLET_RADIUS, paint)
            }

            // The paint is shared with text drawing, so its color and style must be reset.
            paint.color = originalColor
            paint.style = originalStyle
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With indent 10 the margin is 10*2 + 8*2 = 36 px.
        return (indent * 2 + BULLET_RADIUS * 2).toInt()
    }

    companion object {
        private const val BULLET_RADIUS = 8f
        private var circlePath: Path? = null
    }
}
