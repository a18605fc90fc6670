// Stand-in for LoopView's LoopView (the library is not served): a wheel of text rows that the user
// drags up or down; the row in the middle is the selected one and is reported to the listener.
package com.weigan.loopview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * The rows are drawn flat and move only with the finger. On release the wheel jumps straight to
 * the nearest row and reports it at once. The library instead curves its rows, keeps scrolling
 * after a fling, and reports the row where the scroll comes to rest.
 */
class LoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val items = ArrayList<String>()
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textAlign = Paint.Align.CENTER }
    private var lineSpacingMultiplier = 2f
    private var loop = true
    private var listener: OnItemSelectedListener? = null
    private var position = 0
    private var dragOffset = 0f
    private var lastY = 0f

    init {
        setTextSize(16f)
    }

    fun setItems(list: List<String?>) {
        items.clear()
        list.mapTo(items) { it ?: "" }
        position = position.coerceIn(0, maxOf(0, items.size - 1))
        invalidate()
    }

    fun setCurrentPosition(index: Int) {
        if (index in items.indices || items.isEmpty()) position = maxOf(0, index)
        invalidate()
    }

    fun setInitPosition(index: Int) = setCurrentPosition(index)
    fun setListener(listener: OnItemSelectedListener?) { this.listener = listener }
    fun setNotLoop() { loop = false }
    fun setLineSpacingMultiplier(multiplier: Float) { lineSpacingMultiplier = maxOf(1f, multiplier); requestLayout(); invalidate() }
    fun setCenterTextColor(color: Int) { centerPaint.color = color; invalidate() }
    fun setOuterTextColor(color: Int) { outerPaint.color = color; invalidate() }

    fun setTextSize(size: Float) {
        val px = size * resources.displayMetrics.scaledDensity
        // Like a TextView, an unchanged size asks for no new layout (callers set it on every layout pass).
        if (px == centerPaint.textSize) return
        centerPaint.textSize = px
        outerPaint.textSize = px
        requestLayout()
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        centerPaint.typeface = typeface
        outerPaint.typeface = typeface
        invalidate()
    }

    private val rowHeight: Float get() = centerPaint.textSize * lineSpacingMultiplier

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((rowHeight * VISIBLE_ROWS).roundToInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private fun indexAt(offset: Int): Int? {
        if (items.isEmpty()) return null
        val index = position + offset
        return when {
            loop -> ((index % items.size) + items.size) % items.size
            index in items.indices -> index
            else -> null
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val textOffset = (centerPaint.descent() + centerPaint.ascent()) / 2
        for (row in -VISIBLE_ROWS / 2 - 1..VISIBLE_ROWS / 2 + 1) {
            val index = indexAt(row) ?: continue
            val y = centerY + row * rowHeight + dragOffset
            val paint = if (row == 0 && dragOffset == 0f) centerPaint else outerPaint
            canvas.drawText(items[index], width / 2f, y - textOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset += event.y - lastY
                lastY = event.y
                val rows = (-dragOffset / rowHeight).toInt()
                if (rows != 0) moveBy(rows)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveBy((-dragOffset / rowHeight).roundToInt())
                dragOffset = 0f
                invalidate()
                if (items.isNotEmpty()) listener?.onItemSelected(position)
            }
        }
        return true
    }

    private fun moveBy(rows: Int) {
        if (items.isEmpty() || rows == 0) return
        val target = position + rows
        val moved = if (loop) ((target % items.size) + items.size) % items.size else target.coerceIn(0, items.size - 1)
        dragOffset += (if (loop) rows else moved - position) * rowHeight
        position = moved
    }

    private companion object {
        const val VISIBLE_ROWS = 7
    }
}
