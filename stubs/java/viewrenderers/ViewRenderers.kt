// Stands in for the Contentful rich-text renderer's native-view renderers under readable renamed names: each checks like its text counterpart and renders the node's text into a view.
package viewrenderers

import a4.NodeChecker
import a4.NodeRenderer
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichNode
import list.marker.BulletMarker
import list.marker.DecimalMarker
import list.marker.ListMarker
import list.marker.LowerAlphaMarker
import list.marker.LowerRomanMarker
import list.marker.UpperAlphaMarker
import list.marker.UpperRomanMarker
import richnodes.RichNodeRegistry
import richtext.RichTextProcessor
import textrenderers.BlockTextRenderer
import textrenderers.BoldRenderer
import textrenderers.HeadingRenderer
import textrenderers.ItalicRenderer
import textrenderers.LinkRenderer
import textrenderers.ListRenderer
import textrenderers.ParagraphRenderer
import textrenderers.QuoteRenderer
import v3.RichTextContext

/** A view renderer that checks like [text] and shows what it renders in a TextView. */
abstract class TextViewRenderer(
    val processor: RichTextProcessor<View>,
    private val factory: (RichTextProcessor<CharSequence>) -> BlockTextRenderer,
) : NodeChecker<RichTextContext>, NodeRenderer<RichTextContext> {
    private val strings = RichTextProcessor<CharSequence>().also { p ->
        val ordered = arrayOf<ListMarker>(UpperAlphaMarker(), DecimalMarker(), LowerRomanMarker(), LowerAlphaMarker(), LowerAlphaMarker(), UpperRomanMarker())
        listOf(BoldRenderer(p), QuoteRenderer(p), HeadingRenderer(p), ListRenderer(p, BulletMarker()), ListRenderer(p, *ordered),
            ItalicRenderer(p), LinkRenderer(p), ParagraphRenderer(p)).forEach { p.renderers.add(RichNodeRegistry.Entry(it, it)) }
    }
    private val own by lazy { factory(strings) }

    override fun check(context: RichTextContext?, node: CDARichNode) = own.check(context, node)

    override fun render(context: RichTextContext, node: CDARichNode): View? = textView(context, own.render(context, node) as CharSequence?)

    fun textView(context: RichTextContext, text: CharSequence?): View = TextView(context.androidContext).apply {
        this.text = text
        movementMethod = LinkMovementMethod.getInstance()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun text(context: RichTextContext, node: CDARichNode): CharSequence? = strings.process(context, node)
}

class ViewQuoteRenderer(processor: RichTextProcessor<View>) : TextViewRenderer(processor, ::QuoteRenderer)
class ViewHeadingRenderer(processor: RichTextProcessor<View>) : TextViewRenderer(processor, ::HeadingRenderer)
class ViewLinkRenderer(processor: RichTextProcessor<View>) : TextViewRenderer(processor, ::LinkRenderer)
class ViewListRenderer(processor: RichTextProcessor<View>, vararg markers: ListMarker) :
    TextViewRenderer(processor, { ListRenderer(it, *markers) })

/** A horizontal rule as a one-pixel grey line. */
class ViewItalicRenderer(processor: RichTextProcessor<View>) : TextViewRenderer(processor, ::ItalicRenderer) {
    override fun render(context: RichTextContext, node: CDARichNode): View =
        View(context.androidContext).apply {
            setBackgroundColor(Color.LTGRAY)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }
}

/** A block as a vertical layout of its children's views; children no view renderer takes show as text. */
class ViewParagraphRenderer(processor: RichTextProcessor<View>) : TextViewRenderer(processor, ::ParagraphRenderer) {
    override fun render(context: RichTextContext, node: CDARichNode): View? {
        val block = node as CDARichBlock
        if (block.content.none { it is CDARichBlock }) return textView(context, text(context, node))
        return LinearLayout(context.androidContext).apply {
            orientation = LinearLayout.VERTICAL
            context.within(block) {
                block.content.forEach { child -> addView(processor.process(context, child) ?: textView(context, text(context, child))) }
            }
        }
    }
}
