// Stands in for Markwon's plugin base, configuration, spans factory and tag visitor under readable renamed names, handing on to io.noties.markwon.
package app.markdown.config

import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView
import app.markdown.code.CodeTheme
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.ImageSizeResolver
import org.commonmark.node.Node

/** Markwon's configuration as the span factories see it. */
class MarkdownConfiguration(val real: MarkwonConfiguration) {
    class Builder(private val real: MarkwonConfiguration.Builder) {
        var imageBoundsProvider: ImageSizeResolver? = null
            set(value) { field = value; value?.let { real.imageSizeResolver(it) } }
        var cardHandler: LinkResolver? = null
            set(value) { field = value; value?.let { real.linkResolver(it) } }
    }
}

abstract class NodeConfig {
    abstract class Builder
}

class SpanNodeConfig {
    /** Adds a span factory after the ones already set for the node type. */
    class Builder(private val real: MarkwonSpansFactory.Builder) : NodeConfig.Builder() {
        fun <N : Node> add(type: Class<N>, factory: et.s_2) {
            real.appendFactory(type) { c, p -> factory.a(MarkdownConfiguration(c), p) }
        }
    }
}

/** A visitor that can end the current block; wraps Markwon's visitor for tag handlers. */
interface MarkdownTagVisitor : MarkwonVisitor {
    fun blockBreak()
    fun appendNewline()
}

class TagVisitor(v: MarkwonVisitor) : MarkdownTagVisitor, et.o_2, MarkwonVisitor by v {
    override fun blockBreak() = ensureNewLine()
    override fun appendNewline() = forceNewLine()
    override fun b() = blockBreak()
    override fun c() = appendNewline()
}

typealias MarkdownVisitor = MarkwonVisitor

abstract class AbstractMarkdownConfig : AbstractMarkwonPlugin() {
    open fun configureCodeTheme(builder: CodeTheme.Builder) {}
    open fun configureLinks(builder: MarkdownConfiguration.Builder) {}
    open fun configureNodes(builder: NodeConfig.Builder) {}
    open fun beforeSetText(textView: TextView) {}
    open fun afterSetText(textView: TextView, markdown: Spanned) {}

    override fun configureTheme(builder: MarkwonTheme.Builder) = configureCodeTheme(CodeTheme.Builder(builder))
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) =
        configureLinks(MarkdownConfiguration.Builder(builder))
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) =
        configureNodes(SpanNodeConfig.Builder(builder))
    override fun beforeSetText(textView: TextView, markdown: Spanned) = beforeSetText(textView)
    override fun afterSetText(textView: TextView) =
        afterSetText(textView, textView.text as? Spanned ?: SpannedString(textView.text))
}
