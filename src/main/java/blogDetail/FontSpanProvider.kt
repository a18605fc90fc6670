/*
 * Span factory that picks a typeface from the Markwon heading level, for either blog or Minovex
 * detail content. Levels 1, 2 and 5 map to matching heading styles, level 3 to Body2 and level 4
 * to Paragraph. Level 6, or a node with no level, yields no span. The typeface loads with the
 * context of the owner fragment's contentTextView, so that view must exist when spans are built.
 */
package blogDetail

import android.widget.TextView
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import io.noties.markwon.SpanFactory
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.core.CoreProps

/**
 * Because the constructor is private, type is 0 only with a BlogDetailFragment and 1 only with a
 * MinovexDetailFragment, so the cast in getSpans always matches.
 */
class FontSpanProvider private constructor(
    private val type: kotlin.Int,
    private val owner: kotlin.Any
) : SpanFactory {

    constructor(fragment: BlogDetailFragment) : this(type = 0, owner = fragment)

    constructor(fragment: MinovexDetailFragment) : this(type = 1, owner = fragment)

    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps
    ): Any? {
        return when (type) {
            0 -> {
                val fragment = owner as BlogDetailFragment
                // For example, an h3 reads level 3, maps to FontStyle.Body2 and gets a
                // CodeStyleSpan with that typeface; an h6 reads 6, falls through to null and gets
                // no span.
                val displayTypeface = CoreProps.HEADING_LEVEL.get(renderProps)
                    ?.let { number ->
                        when (number) {
                            1 -> FontStyle.Heading1
                            2 -> FontStyle.Heading2
                            3 -> FontStyle.Body2
                            4 -> FontStyle.Paragraph
                            5 -> FontStyle.Heading5
                            else -> null
                        }
                    }
                    ?.loadTypeface(
                        fragment.requireView()
                        .findViewById<TextView>(R.id.contentTextView)
                        .context
                    )

                // A typeface that fails to load also gives null, so the heading renders without a
                // custom font.
                if (displayTypeface != null) CodeStyleSpan(displayTypeface) else null
            }
            else -> {
                // Same mapping as the type 0 branch; only the fragment class used for the view
                // lookup differs.
                val fragment = owner as MinovexDetailFragment
                val displayTypeface = CoreProps.HEADING_LEVEL.get(renderProps)
                    ?.let { number ->
                        when (number) {
                            1 -> FontStyle.Heading1
                            2 -> FontStyle.Heading2
                            3 -> FontStyle.Body2
                            4 -> FontStyle.Paragraph
                            5 -> FontStyle.Heading5
                            else -> null
                        }
                    }
                    ?.loadTypeface(
                        fragment.requireView().findViewById<TextView>(R.id.contentTextView)
                            .context
                    )

                if (displayTypeface != null) CodeStyleSpan(displayTypeface) else null
            }
        }
    }
}
