package app.minovex.detail

import android.text.Layout
import android.text.style.AlignmentSpan
import app.markdown.config.MarkdownConfiguration
import et.r_2
import et.s_2

object CenterAlignmentProvider : s_2 {
    /**
     * Builds a new span on every call, so nodes never share one.
     */
    override fun a(configuration: MarkdownConfiguration, renderProps: r_2): Any {
        return AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    }
}
