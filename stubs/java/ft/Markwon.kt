// Stands in for Markwon's core plugin, theme builder and core props under their renamed names.
package ft

import android.graphics.Typeface
import io.noties.markwon.Prop
import io.noties.markwon.RenderProps
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme

fun p_2(): CorePlugin = CorePlugin.create()

class r_2 {
    /** j typeface, k heading sizes, a text, l link, i code and d background colours, f block margin. */
    class a_2(private val real: MarkwonTheme.Builder) {
        var j: Typeface? = null
            set(v) { field = v; v?.let { real.headingTypeface(it) } }
        var k: FloatArray? = null
            set(v) { field = v; v?.let { real.headingTextSizeMultipliers(it) } }
        var a: Int = 0
            set(v) { field = v; real.blockQuoteColor(v).listItemColor(v) }
        var l: Int = 0
            set(v) { field = v; real.linkColor(v) }
        var i: Int = 0
            set(v) { field = v; real.codeTextColor(v).codeBlockTextColor(v) }
        var d: Int = 0
            set(v) { field = v; real.codeBackgroundColor(v).codeBlockBackgroundColor(v) }
        var f: Int = 0
            set(v) { field = v; real.blockMargin(v) }
    }
}

class PropReader<T>(private val prop: Prop<T>) {
    fun a(props: RenderProps): T? = prop.get(props)
}

object q_2 {
    @JvmField val d = PropReader(CoreProps.HEADING_LEVEL)
}
