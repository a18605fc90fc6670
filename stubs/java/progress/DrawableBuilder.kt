// Stands in for a circular progress drawable library class (renamed): a spinning arc.
package progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * Draws a fixed 270-degree arc of radius centerRadius, centred in the bounds and turned by an
 * animator that loops from 0 to 360 degrees each second. The arc length never changes, and
 * colorIndex moves only when set.
 */
class DrawableBuilder(context: Context) : Drawable(), Animatable {

    class Ring {
        var colors: IntArray = intArrayOf(0xFF000000.toInt())
        var centerRadius = 0f
        var strokeWidth = 0f
        var colorIndex = 0
            private set

        fun setColorIndex(index: Int) {
            colorIndex = index
        }
    }

    val ring = Ring()
    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private var rotation = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { rotation = it.animatedValue as Float; invalidateSelf() }
    }

    /**
     * Sizes the ring in dp: its radius and stroke; the arrow sizes are not drawn.
     */
    fun strokeInset(centerRadius: Float, strokeWidth: Float, arrowWidth: Float, arrowHeight: Float) {
        ring.centerRadius = centerRadius * density
        ring.strokeWidth = strokeWidth * density
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val r = ring.centerRadius
        paint.strokeWidth = ring.strokeWidth
        paint.color = ring.colors[ring.colorIndex % ring.colors.size]
        val oval = RectF(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r)
        canvas.drawArc(oval, rotation, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (!animator.isStarted) animator.start()
    }

    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning
}
