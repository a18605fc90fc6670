/*
 * Builds a rich text processor with bold, bullet list, ordered list and paragraph renderers, plus
 * the list item pipeline. It renders nested ordered lists and an unordered list to plain text,
 * then checks each item's marker and line break.
 */
package app.richtext.pipeline

import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichOrderedList
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText
import com.contentful.java.cda.rich.CDARichUnorderedList
import list.marker.BulletMarker
import list.marker.DecimalMarker
import list.marker.LowerAlphaMarker
import list.marker.LowerRomanMarker
import list.marker.UpperAlphaMarker
import list.marker.UpperRomanMarker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import richnodes.RichNodeRegistry
import richtext.RichTextContext
import richtext.RichTextProcessor
import textrenderers.BoldRenderer
import textrenderers.ListRenderer
import textrenderers.ParagraphRenderer

/** Lesson lists as the lesson rows set them up: items get their marker by list kind and depth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RichTextPipelineTest {
    /**
     * Builds a list item the way the content model nests one: a paragraph holding the text,
     * followed by any nested nodes such as a sub-list.
     */
    private fun item(text: String, vararg more: CDARichNode) = CDARichListItem().apply {
        content.add(CDARichParagraph().apply { content.add(CDARichText(text, emptyList())) })
        content.addAll(more)
    }

    @Test
    fun orderedItemsAreNumberedNestedOnesRomanAndBulletsStayBullets() {
        val processor = RichTextProcessor<CharSequence>()
        val ordered = arrayOf(UpperAlphaMarker(), DecimalMarker(), LowerRomanMarker(), LowerAlphaMarker(), LowerAlphaMarker(), UpperRomanMarker())
        // Each renderer fills both places of its registry entry.
        listOf(BoldRenderer(processor), ListRenderer(processor, BulletMarker()), ListRenderer(processor, *ordered), ParagraphRenderer(processor))
            .forEach { processor.renderers.add(RichNodeRegistry.Entry(it, it)) }
        val pipeline = RichTextPipeline(processor, listOf(BulletMarker(), *ordered))
        // Put at the front of the renderers list, ahead of the list renderers added above. Its
        // check accepts only list items whose context has a list set.
        processor.renderers.add(0, RichNodeRegistry.Entry(a4.c_2<RichTextContext> { c, n -> n is CDARichListItem && c?.getList() != null }, pipeline))

        val nested = CDARichOrderedList().apply { content.add(item("deep")) }
        val list = CDARichOrderedList().apply { content.add(item("one")); content.add(item("two", nested)) }
        val bullets = CDARichUnorderedList().apply { content.add(item("dot")) }
        val context = RichTextContext(RuntimeEnvironment.getApplication())

        // Top-level ordered items get decimal numbers and the nested list's item gets a lower
        // roman numeral, with every line ending in a newline.
        assertEquals("1. one\n2. two\ni. deep\n", processor.process(context, list).toString())
        // An unordered list's item keeps the bullet marker.
        assertEquals("\u2022 dot\n", processor.process(context, bullets).toString())
    }
}
