/*
 * Lets the span helpers be called on the text itself: each function passes its receiver first,
 * with the other arguments unchanged, and returns the helper's result.
 */
package app.util

import android.content.Context
import android.text.SpannableString
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

// Extension forms of the span helpers kept in TextSpanHashUtils.

fun CharSequence.applyColorSpan(color: ThemeColor, context: Context): SpannableString =
    TextSpanHashUtils.applyColorSpan(this, color, context)

fun CharSequence.applyFontSpan(font: FontStyle, context: Context): SpannableString =
    TextSpanHashUtils.applyFontSpan(this, font, context)

fun CharSequence.highlightMatches(font: FontStyle, matchString: String?, context: Context): SpannableString =
    TextSpanHashUtils.highlightMatches(this, font, matchString, context)

/**
 * The receiver is nullable, so this can be called on null text.
 */
fun CharSequence?.concatOrNull(other: CharSequence?): CharSequence? = TextSpanHashUtils.concatOrNull(this, other)
