// Stands in for the Contentful rich-text renderer's native-string renderers under readable renamed names (Bold = text with marks, Italic = horizontal rule, Link = hyperlink, Paragraph = any block); each both checks and renders.
package textrenderers

import a4.NodeChecker
import a4.NodeRenderer
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichHeading
import com.contentful.java.cda.rich.CDARichHorizontalRule
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichList
import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichMark
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichQuote
import com.contentful.java.cda.rich.CDARichText
import list.marker.ListMarker
import richtext.RichTextProcessor
import v3.RichTextContext

/** Renders a block's children through the processor, one after the other. */
abstract class BlockTextRenderer(val processor: RichTextProcessor<CharSequence>) :
    NodeChecker<RichTextContext>, NodeRenderer<RichTextContext> {
    open fun children(context: RichTextContext, block: CDARichBlock): SpannableStringBuilder {
        val out = SpannableStringBuilder()
        context.within(block) { block.content.forEach { child -> processor.process(context, child)?.let { out.append(it) } } }
        return out
    }

    fun SpannableStringBuilder.spanAll(span: Any) = apply { if (isNotEmpty()) setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

class BoldRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichText

    override fun render(context: RichTextContext, node: CDARichNode): CharSequence {
        val text = node as CDARichText
        val out = SpannableStringBuilder(text.text ?: "")
        text.marks.orEmpty().forEach { mark ->
            when (mark) {
                is CDARichMark.CDARichMarkBold -> out.spanAll(StyleSpan(Typeface.BOLD))
                is CDARichMark.CDARichMarkItalic -> out.spanAll(StyleSpan(Typeface.ITALIC))
                is CDARichMark.CDARichMarkUnderline -> out.spanAll(UnderlineSpan())
                is CDARichMark.CDARichMarkCode -> out.spanAll(TypefaceSpan("monospace"))
            }
        }
        return out
    }
}

class QuoteRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichQuote
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence =
        children(context, node as CDARichBlock).spanAll(QuoteSpan()).spanAll(StyleSpan(Typeface.ITALIC))
}

class HeadingRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichHeading

    /** Level 1 is twice the body size, each level below a sixth smaller. */
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence {
        val level = (node as CDARichHeading).level.coerceIn(1, 6)
        return children(context, node).spanAll(RelativeSizeSpan(2f - (level - 1) / 6f)).spanAll(StyleSpan(Typeface.BOLD)).append("\n")
    }
}

/** A list whose decoration is one of [markers]; its items render while the list is on the path. */
class ListRenderer(processor: RichTextProcessor<CharSequence>, vararg markers: ListMarker) : BlockTextRenderer(processor) {
    private val symbols = markers.map { it.symbol.toString() }
    override fun check(context: RichTextContext?, node: CDARichNode) =
        node is CDARichList && node.decoration?.toString() in symbols
    /**
     * Only the children's text is returned. The library's list renderer puts each item's marker,
     * such as a bullet or a number, in front of the item. This stub adds no marker and no indent.
     */
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence = children(context, node as CDARichBlock)
}

class ItalicRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichHorizontalRule
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence = "\n\u2014\u2014\u2014\n"
}

class LinkRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichHyperLink

    /** The uri of the link's data (a plain string or a map with a "uri" key) becomes a URLSpan. */
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence {
        val data = (node as CDARichHyperLink).data
        val uri = (data as? Map<*, *>)?.get("uri")?.toString() ?: data as? String
        return children(context, node).apply { if (uri != null) spanAll(URLSpan(uri)) }
    }
}

class ParagraphRenderer(processor: RichTextProcessor<CharSequence>) : BlockTextRenderer(processor) {
    override fun check(context: RichTextContext?, node: CDARichNode) = node is CDARichBlock
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence {
        val out = children(context, node as CDARichBlock)
        if (context.getList() == null && node !is CDARichListItem) out.append("\n")
        return out
    }
}

/** Indents a list item by its nesting depth. */
fun indent(depth: Int, text: CharSequence): CharSequence =
    SpannableStringBuilder(text).apply { if (depth > 0 && isNotEmpty()) setSpan(LeadingMarginSpan.Standard(depth * 40), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
