package com.calnolix.calnolix.common.views.button

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws [drawable] in place of one character, centred on the text line, followed by [margin]
 * pixels of space. The offsets shift the drawable; [useTextAlignment] centres it on the font's
 * x-height rather than the line box.
 */
class IconSpan(
    val drawable: Drawable,
    private val horizontalOffset: Int,
    private val verticalOffset: Int,
    private val useTextAlignment: Boolean,
    private val textPadding: Int
) : ReplacementSpan() {

    var margin: Int = 0

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        drawable.bounds.width() + margin + horizontalOffset

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val height = drawable.bounds.height()
        val centre = if (useTextAlignment) y - (paint.descent() - paint.ascent()) / 2 + paint.descent() else (top + bottom) / 2f
        canvas.save()
        canvas.translate(x + horizontalOffset, centre - height / 2f + verticalOffset)
        drawable.draw(canvas)
        canvas.restore()
    }
}
