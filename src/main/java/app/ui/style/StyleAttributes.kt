/*
 * Reads a view's styled attributes into mutable fields, starting from fixed defaults: 5 ticks,
 * light-gray line, blue fill, 1dp padding, 6dp margin, disabled.
 */
package app.ui.style

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import app.screen.ScreenUtils

class StyleAttributes(
    context: Context,
    attrs: AttributeSet?
) {

    var ticks = 5
    var lineColor = Color.LTGRAY
    var fillColor = Color.BLUE
    var padding = ScreenUtils.dpToPx(1f)
    var margin = ScreenUtils.dpToPx(6f)
    var enabled = false

    init {
        if (attrs != null) {
            // With no attribute set, the defaults stay. Each read passes the current value as
            // fallback, so an attribute missing from XML keeps its default.
            val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, StringFormatter.styleableAttrs, 0, 0)

            // Indices into StringFormatter.styleableAttrs
            ticks = ta.getInt(5, 5)
            lineColor = ta.getColor(0, lineColor)
            fillColor = ta.getColor(3, fillColor)
            padding = ta.getDimensionPixelSize(4, padding)
            margin = ta.getDimensionPixelSize(1, margin)
            enabled = ta.getBoolean(2, false)
            // The TypedArray is recycled after all reads. No value may be read from it past this
            // point.
            ta.recycle()
        }
    }
}
