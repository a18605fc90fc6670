/*
 * Draws a rounded chevron of 3.5 dp stroke whose tip moves between the top and bottom of the view
 * according to expansion. All coordinates are inset by half the stroke width, so the round caps
 * stay within the view bounds. The caller sets expansion and must invalidate to see the change.
 */
package com.calnolix.calnolix.modules.log.views.actionSheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.calnolix.calnolix.R
import app.screen.ScreenUtils

class LogActionSheetArrowView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var arrowPath = Path()
    private var strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Half of this width is the inset used by minX, maxX, minY and maxY.
     */
    private val strokeWidth = ScreenUtils.dpToPx(3.5f).toFloat()
    /**
     * Expected to lie between 0 and 1. It is not clamped, and values outside that range push the
     * path past minY or maxY.
     */
    var expansion = 0f

    @ColorRes
    private val colorRes = R.color.calnolix_light_gray

    init {
        // Resources.getColor(int, Theme) exists from API 23. Older versions fall back to the
        // one-argument overload.
        strokePaint.color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(colorRes, null)
        } else {
            resources.getColor(colorRes)
        }
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * The chevron's tip is centred horizontally.
     */
    private val midX: Float
        get() {
            return width / 2f
        }

    private val minX: Float
        get() {
            return 0f + strokeWidth / 2
        }

    private val maxX: Float
        get() {
            return width.toFloat() - strokeWidth / 2
        }

    /**
     * With minY 2, maxY 38 and expansion 0.25, arrowPivotY is 11 and handleY is 29. The two always
     * mirror each other across the middle.
     */
    private val arrowPivotY: Float
        get() {
            return minY + (maxY - minY) * expansion
        }

    private val handleY: Float
        get() {
            return minY + (maxY - minY) * (1 - expansion)
        }

    private val minY: Float
        get() {
            return 0f + strokeWidth / 2
        }

    private val maxY: Float
        get() {
            return height.toFloat() - strokeWidth / 2
        }

    override fun onDraw(canvas: Canvas) {
        // The path object is reused, so it must be reset on every draw or the old segments would
        // build up. For expansion 0, both ends sit at maxY and the tip at minY, making an upward
        // chevron. At 0.5 all three points share one y, giving a flat line. At 1 the chevron
        // points down.
        arrowPath.reset()
        arrowPath.moveTo(minX, handleY)
        arrowPath.lineTo(midX, arrowPivotY)
        arrowPath.lineTo(maxX, handleY)
        canvas.drawPath(arrowPath, strokePaint)
    }
}
