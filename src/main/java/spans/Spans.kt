package spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.ui.theme.ThemeColor

/**
 * This text drawn in [color].
 */
fun CharSequence.applyColorSpan(color: ThemeColor, context: Context): CharSequence =
    SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color.resolveColor(context)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * The two texts joined, keeping their spans; a null part is left out, and null comes back only
 * when both are null.
 */
fun concatOrNull(first: CharSequence?, second: CharSequence?): CharSequence? = when {
    first == null -> second
    second == null -> first
    else -> TextUtils.concat(first, second)
}
