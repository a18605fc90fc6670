// Stands in for Markwon core types under their renamed names (a_2 plugin base, c_2 LinkResolver, f_2 builder, g_2 configuration, j_2 spans factory, l_2/o_2 visitor, r_2 RenderProps, s_2 SpanFactory).
package et

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.TextView
import app.markdown.config.MarkdownConfiguration
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.node.Node

typealias r_2 = io.noties.markwon.RenderProps
typealias l_2 = MarkwonVisitor
typealias g_2 = MarkdownConfiguration

interface o_2 : MarkwonVisitor {
    fun b()
    fun c()
}

interface c_2 : LinkResolver {
    fun a(view: View, url: String)
    override fun resolve(view: View, link: String) = a(view, link)
}

interface s_2 {
    fun a(configuration: MarkdownConfiguration, renderProps: r_2): Any?
}

class j_2 {
    /** Adds a span factory after the ones already set for the node type. */
    class a_2(private val real: MarkwonSpansFactory.Builder) {
        fun <N : Node> a(type: Class<N>, factory: s_2) {
            real.appendFactory(type) { c, p -> factory.a(MarkdownConfiguration(c), p) }
        }
    }
}

/** Builds a Markwon from the plugins in b (no core plugin unless listed). */
class f_2(private val context: Context) {
    @JvmField val b: MutableList<MarkwonPlugin> = ArrayList()
    fun a(): Built = Built(Markwon.builderNoCore(context).usePlugins(b).build())

    class Built(private val markwon: Markwon) {
        fun a(textView: TextView, markdown: String) = markwon.setMarkdown(textView, markdown)
    }
}

abstract class a_2 : AbstractMarkwonPlugin() {
    open fun a(builder: ft.r_2.a_2) {}
    open fun j(builder: MarkdownConfiguration.Builder) {}
    open fun k(builder: j_2.a_2) {}
    open fun h(textView: TextView) {}
    open fun i(textView: TextView, markdown: Spanned) {}

    override fun configureTheme(builder: MarkwonTheme.Builder) = a(ft.r_2.a_2(builder))
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) = j(MarkdownConfiguration.Builder(builder))
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) = k(j_2.a_2(builder))
    override fun beforeSetText(textView: TextView, markdown: Spanned) = h(textView)
    override fun afterSetText(textView: TextView) =
        i(textView, textView.text as? Spanned ?: SpannedString(textView.text))
}
