// Stands in for the Contentful rich-text renderer's Processor under readable renamed names: the first entry whose checker matches renders the node.
package richtext

import a4.NodeRenderer
import a4.c_2
import com.contentful.java.cda.rich.CDARichNode
import richnodes.RichNodeRegistry

typealias RichTextContext = v3.RichTextContext

class RichTextProcessor<T> {
    val renderers: MutableList<RichNodeRegistry.Entry> = ArrayList()

    /** Custom renderers go first, before the ones already registered. */
    fun addRenderer(checker: c_2<RichTextContext>, renderer: NodeRenderer<RichTextContext>) {
        renderers.add(0, RichNodeRegistry.Entry(checker, renderer))
    }

    @Suppress("UNCHECKED_CAST")
    fun process(context: RichTextContext, node: CDARichNode): T? =
        renderers.firstOrNull { it.checker.b(context, node) }?.renderer?.render(context, node) as T?
}
