/*
 * Renders <caption> HTML tags in Markwon output as centered gray text in the paragraph typeface,
 * on a line of their own. The styling reads the context of the fragment's content TextView, so the
 * fragment's view must exist when the markdown is rendered.
 */
package app.minovex.detail

import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.tag.SimpleTagHandler
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.HtmlTag
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import io.noties.markwon.RenderProps
import java.util.Collections

class CaptionNodeHandler(
    private val fragment: MinovexDetailFragment,
) : SimpleTagHandler() {
    /**
     * The base handler applies the spans first. The two newline calls then close the caption's
     * line, so the text after the tag starts on a fresh line and does not run into the caption.
     */
    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) {
        super.handle(visitor, renderer, tag)

        visitor.ensureNewLine()
        visitor.forceNewLine()
    }

    override fun supportedTags(): Collection<String> {
        return Collections.singleton("caption")
    }

    /**
     * Returns the typeface, color and centering spans together, or null when the paragraph
     * typeface fails to load. In that case the caption gets no styling at all, not even centering.
     */
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag,
    ): Any? {
        val caption = FontStyle.Paragraph.loadTypeface(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )

        if (caption != null) {
            return arrayOf(
                CodeStyleSpan(caption),
                ForegroundColorSpan(
                    ThemeColor.GrayColor.resolveColor(
                        fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
                    )
                ),
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
            )
        }

        return null
    }
}
