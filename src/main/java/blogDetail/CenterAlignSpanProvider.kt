package blogDetail

import android.text.Layout
import android.text.style.AlignmentSpan
import et.s_2

/**
 * Holds no state, so one shared instance serves all calls, and each call returns a new span.
 */
object CenterAlignSpanProvider : s_2 {
    override fun a(
        configuration: et.g_2,
        renderProps: et.r_2
    ): Any =
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
}
