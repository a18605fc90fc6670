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

/**
 * Styles caption tags with the paragraph font, gray text and centered alignment.
 */
class CaptionTagHandler(private val fragment: BlogDetailFragment) : mt.h_2() {
    override fun a(
        visitor: et.l_2,
        renderer: it.i_2,
        tag: it.e_2
    ) {
        // super.a runs first, then the visitor's b and c in that order.
        super.a(visitor, renderer, tag)
        (visitor as et.o_2).apply {
            b()
            c()
        }
    }

    /**
     * Only the caption tag is handled; the set is immutable, and adding to it throws.
     */
    override fun b(): MutableCollection<kotlin.String> = Collections.singleton("caption")
    override fun d(
        configuration: et.g_2,
        renderProps: et.r_2,
        tag: it.e_2
    ): Any? {
        // If the paragraph typeface cannot load, no spans are applied at all, not even color or
        // centering.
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
