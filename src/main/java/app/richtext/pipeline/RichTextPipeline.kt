package app.richtext.pipeline

import a4.NodeRenderer
import android.text.SpannableStringBuilder
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichList
import com.contentful.java.cda.rich.CDARichNode
import list.marker.BulletMarker
import list.marker.ListMarker
import richtext.RichTextProcessor
import textrenderers.indent
import v3.RichTextContext

/**
 * Renders an item of the list being rendered: its marker, then its content through [processor].
 * Unordered lists take the bullet; ordered ones start at the marker whose symbol is the list's
 * decoration and move one marker on per nesting level.
 */
class RichTextPipeline(
    private val processor: RichTextProcessor<CharSequence>,
    private val markers: List<ListMarker>,
) : NodeRenderer<RichTextContext> {
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence? {
        val list = context.getList() ?: return null
        val depth = context.listDepth() - 1
        val decoration = list.decoration?.toString()
        val ordered = markers.filter { it !is BulletMarker }
        val marker = if (decoration == "*" || ordered.isEmpty()) markers.firstOrNull { it is BulletMarker } ?: ListMarker()
        else ordered[(ordered.indexOfFirst { it.symbol.toString() == decoration }.coerceAtLeast(0) + depth) % ordered.size]
        val item = SpannableStringBuilder(marker.formatLabel(list.content.indexOf(node) + 1))
        context.within(node) {
            (node as? CDARichBlock)?.content?.forEach { child ->
                // A nested list starts on its own line.
                if (child is CDARichList && item.isNotEmpty() && !item.endsWith("\n")) item.append("\n")
                processor.process(context, child)?.let { item.append(it) }
            }
        }
        while (item.endsWith("\n")) item.delete(item.length - 1, item.length)
        return SpannableStringBuilder(indent(depth, item)).append("\n")
    }
}
