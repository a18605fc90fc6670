/*
 * Markwon HTML handler for the caption tag. It styles the enclosed text with the paragraph
 * typeface, the theme gray colour and center alignment, and it ends the caption with an empty
 * line. getSpans calls requireView for its context, so the fragment view must exist while content
 * renders.
 */
package blogDetail

import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import java.util.Collections
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.tag.SimpleTagHandler

class CaptionTagHandler(private val fragment: BlogDetailFragment) : SimpleTagHandler() {
    override fun handle(
        visitor: MarkwonVisitor,
        renderer: MarkwonHtmlRenderer,
        tag: HtmlTag
    ) {
        // super.handle runs first, then the visitor's ensureNewLine and forceNewLine in that order.
        super.handle(visitor, renderer, tag)
        // ensureNewLine adds a newline only when the output does not already end in one, and
        // forceNewLine then always appends another, which leaves a blank line after the caption.
        visitor.apply {
            ensureNewLine()
            forceNewLine()
        }
    }

    /**
     * Only caption is registered, so no other tag reaches this handler.
     */
    override fun supportedTags(): MutableCollection<kotlin.String> = Collections.singleton("caption")
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any? {
        // If the paragraph typeface fails to load, the caption gets no spans at all, not even
        // colour or alignment.
        val font = FontStyle.Paragraph.loadTypeface(
            fragment.requireView()
            .findViewById<TextView>(R.id.contentTextView).context)
            ?: return null

        return arrayOf(
                CodeStyleSpan(
                    displayTypeface = font
                ),
                ForegroundColorSpan(
                    ThemeColor.GrayColor
                        .resolveColor(fragment.requireView().findViewById<TextView>(R.id.contentTextView).context)
                ),
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
        )
    }
}
