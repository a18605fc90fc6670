package app.orderstatus.model

import android.text.style.TabStopSpan

/** A tab stop at a fixed offset in pixels, so tabbed text lines up in a column. */
class IndentSpan(private val offset: Int) : TabStopSpan {
    override fun getTabStop(): Int = offset
}
