package app.ixsavio.chart

import android.content.Context
import app.search.formatDouble
import app.text.spans.FontStyle
import app.util.applyFontSpan
import app.util.concatOrNull

/** The value in the given font, then the separator and the unit; null when they can't be joined. */
internal fun Double.formatWithUnit(style: FontStyle, context: Context, separator: CharSequence, unit: CharSequence): CharSequence? =
    formatDouble().applyFontSpan(style, context).concatOrNull(separator).concatOrNull(unit)
