/*
 * Draws decorator text, such as a number, at the baseline of the first line a span covers, inside
 * a fixed-width leading margin. Paint style is switched to fill while drawing and restored
 * afterwards, along with the color. Hardware-accelerated canvases wrap the same drawText call in
 * save and restore.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Span that draws a text decorator (like a number) in the leading margin where the span starts
 */
class TextMarginSpan(
    private val indent: Int,
    marginPx: Int?,
    decorator: CharSequence,
) : LeadingMarginSpan {

    private val text = decorator

    private val color: Int? = null

    private val unitWidth = 7f

    override fun getLeadingMargin(first: Boolean): Int {
        // With indent 4 the margin is 4*2 + 7*6 = 50 px, the same for every line.
        return (indent * 2 + unitWidth * 6).toInt()
    }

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

        if (spanned.getSpanStart(this) == start) {
            val originalStyle = paint.style
            val originalColor = paint.color

            if (color != null) paint.color = color
            paint.style = Paint.Style.FILL
            val x = x + indent
            val y = baseline

            if (canvas.isHardwareAccelerated.not()) {
                // Text starts one unitWidth from x + indent in the paragraph direction, e.g. x 0,
                // indent 4, dir 1 gives 11.
                canvas.drawText(this.text.toString(), x + unitWidth*dir, y.toFloat(), paint)

            } else {
                canvas.save()
                canvas.drawText(this.text.toString(), x + unitWidth*dir, y.toFloat(), paint)
                canvas.restore()
            }

            paint.color = originalColor
            paint.style = originalStyle
        }
    }
}
