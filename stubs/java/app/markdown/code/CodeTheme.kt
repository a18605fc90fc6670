// Stands in for Markwon's theme builder under a readable renamed name, handing on to MarkwonTheme.Builder.
package app.markdown.code

import android.graphics.Typeface
import io.noties.markwon.core.MarkwonTheme

class CodeTheme {
    class Builder(private val real: MarkwonTheme.Builder) {
        var typeface: Typeface? = null
            set(v) { field = v; v?.let { real.headingTypeface(it) } }
        var headingScales: FloatArray? = null
            set(v) { field = v; v?.let { real.headingTextSizeMultipliers(it) } }
        var textColor: Int = 0
            set(v) { field = v; real.blockQuoteColor(v).listItemColor(v) }
        var linkColor: Int = 0
            set(v) { field = v; real.linkColor(v) }
        var codeColor: Int = 0
            set(v) { field = v; real.codeTextColor(v).codeBlockTextColor(v) }
        var backgroundColor: Int = 0
            set(v) { field = v; real.codeBackgroundColor(v).codeBlockBackgroundColor(v) }
        var paragraphSpacing: Int = 0
            set(v) { field = v; real.blockMargin(v) }
    }
}
