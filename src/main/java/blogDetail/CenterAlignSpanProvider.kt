/*
 * Span factory that returns a new center-alignment span each time Markwon asks for spans.
 */
package blogDetail

import android.text.Layout
import android.text.style.AlignmentSpan
import io.noties.markwon.SpanFactory
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps

object CenterAlignSpanProvider : SpanFactory {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps
    ): Any =
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
}
