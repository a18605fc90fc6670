package app.minovex.detail

import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.markdown.config.MarkdownConfiguration
import app.markdown.config.MarkdownTagVisitor
import app.markdown.config.MarkdownVisitor
import app.markdown.plugin.AbstractMarkdownPlugin
import app.markdown.render.MarkdownRenderer
import app.markdown.render.RenderTag
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import et.r_2
import java.util.Collections

class CaptionNodeHandler(
    private val fragment: MinovexDetailFragment,
) : AbstractMarkdownPlugin() {
    /**
     * After the default handling, a block break and a newline end the caption so the following
     * text starts on its own line.
     */
    override fun visit(visitor: MarkdownVisitor, renderer: MarkdownRenderer, tag: RenderTag) {
        super.visit(visitor, renderer, tag)

        // Works only with a MarkdownTagVisitor; any other visitor fails this cast with
        // ClassCastException.
        visitor as MarkdownTagVisitor
        visitor.blockBreak()
        visitor.appendNewline()
    }

    override fun nodeTypes(): Collection<String> {
        return Collections.singleton("caption")
    }

    override fun spans(
        configuration: MarkdownConfiguration,
        renderProps: r_2,
        tag: RenderTag,
    ): Any? {
        // Needs the fragment's view to exist, since requireView throws when it doesn't.
        val caption = FontStyle.Paragraph.loadTypeface(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )

        // Without the Paragraph typeface no spans are applied at all, so the gray color and
        // centering are dropped too.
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
