/*
 * Supplies Markwon with a center-alignment span; MinovexMarkdownConfig attaches it to image nodes
 * so images sit centered in the text.
 */
package app.minovex.detail

import android.text.Layout
import android.text.style.AlignmentSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

object CenterAlignmentProvider : SpanFactory {
    override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps): Any {
        return AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    }
}
