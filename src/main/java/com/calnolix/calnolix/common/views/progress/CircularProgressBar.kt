package com.calnolix.calnolix.common.views.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnolix.calnolix.R

/**
 * A ring that fills clockwise from the top; progress runs from 0 to 100.
 */
class CircularProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress = 0f
        set(value) { field = value.coerceIn(0f, 100f); invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.primary)
    }

    /** Animates from the current progress to the given one over a third of a second. */
    fun setProgressWithAnimation(value: Float) {
        ValueAnimator.ofFloat(progress, value).apply {
            duration = 333
            addUpdateListener { progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 12f
        paint.strokeWidth = stroke
        val bounds = RectF(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
    }
}
