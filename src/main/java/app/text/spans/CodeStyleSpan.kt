package app.text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.graphics.ColorUtils
import io.noties.markwon.core.MarkwonTheme

/**
 * Custom font style span for rendering inline code-style text.
 *
 * This span can either:
 * - Apply a typeface.
 * - Apply a smaller monospace font with a translucent background derived from the text color.
 */
open class CodeStyleSpan : MetricAffectingSpan {
    /**
     * Kind 0 means value holds a Typeface and kind 1 means a MarkwonTheme; the constructors keep the
     * two paired.
     */
    private val kind: Int
    private val value: Any
    constructor(displayTypeface: Typeface) {
        this.kind = 0
        this.value = displayTypeface
    }
    constructor(theme: MarkwonTheme) {
        this.kind = 1
        this.value = theme
    }
    override fun updateDrawState(tp: TextPaint) {
        when (kind) {
            0 -> applyTypeface(tp)
            else -> {
                (value as MarkwonTheme)
                applyCodeStyle(tp)
                // Background is set only when drawing, since it does not change text metrics; it
                // follows the text color.
                tp.bgColor = ColorUtils.setAlphaComponent(tp.color, 25)
            }
        }
    }

    /**
     * Must apply the same typeface and size as updateDrawState, or measured widths will not match
     * the drawn text.
     */
    override fun updateMeasureState(tp: TextPaint) {
        when (kind) {
            0 -> applyTypeface(tp)
            else -> {
                (value as MarkwonTheme)
                applyCodeStyle(tp)
            }
        }
    }

    private fun applyTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        val value = (value as Typeface)
        // Style bits the old typeface had that the new one lacks; e.g. old BOLD_ITALIC (3), new
        // ITALIC (2) leaves 1, so bold is faked.
        val fakeStyle = oldStyle and value.style.inv()
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fakeStyle and Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs right to imitate italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = value
    }

    private fun applyCodeStyle(paint: TextPaint) {
        (value as MarkwonTheme)

        paint.typeface = Typeface.MONOSPACE
        // For example, 16px becomes 13.92px.
        paint.textSize *= 0.87f
    }
}
