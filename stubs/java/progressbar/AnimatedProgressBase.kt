// Stands in for a rounded horizontal progress bar library view (renamed): a track with a
// secondary and a primary bar, values from 0 to max.
package progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Paints the track, secondary and primary bars as left-anchored rounded rectangles, each width
 * scaled by value/max clamped to 0..1. Nothing is drawn when max or the value is 0 or less.
 */
open class AnimatedProgressBase(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var max = 100f
        set(value) { field = value; invalidate() }
    var progress = 0f
        set(value) { field = value; invalidate() }
    var secondaryProgress = 0f
        set(value) { field = value; invalidate() }
    var progressColor = Color.DKGRAY
    var secondaryProgressColor = Color.GRAY
    var progressBackgroundColor = Color.LTGRAY

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        drawBar(canvas, max, progressBackgroundColor, radius)
        drawBar(canvas, secondaryProgress, secondaryProgressColor, radius)
        drawBar(canvas, progress, progressColor, radius)
    }

    private fun drawBar(canvas: Canvas, value: Float, color: Int, radius: Float) {
        if (max <= 0f || value <= 0f) return
        paint.color = color
        val right = width * (value / max).coerceIn(0f, 1f)
        canvas.drawRoundRect(RectF(0f, 0f, right, height.toFloat()), radius, radius, paint)
    }
}
