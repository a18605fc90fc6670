// Stand-in for SegmentedProgressBar (the library is not served): a row of equal segments, the
// completed ones drawn filled and the rest drawn empty.
package com.carlosmuvi.segmentedprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws segmentCount equal bars with 4dp gaps, the first completedSegments in the fill color and
 * the rest in the container color.
 */
class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var segmentCount = 1
    private var completedSegments = 0
    private val gap = 4 * resources.displayMetrics.density

    fun setSegmentCount(count: Int) {
        segmentCount = maxOf(1, count)
        invalidate()
    }

    fun setCompletedSegments(count: Int) {
        completedSegments = count.coerceIn(0, segmentCount)
        invalidate()
    }

    fun setFillColor(color: Int) { fillPaint.color = color; invalidate() }
    fun setContainerColor(color: Int) { emptyPaint.color = color; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val width = (width - gap * (segmentCount - 1)) / segmentCount
        for (i in 0 until segmentCount) {
            val left = i * (width + gap)
            canvas.drawRect(left, 0f, left + width, height.toFloat(), if (i < completedSegments) fillPaint else emptyPaint)
        }
    }
}
