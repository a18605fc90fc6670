package app.ui.style

import com.calnolix.calnolix.R

/** The styleable attributes that [StyleAttributes] reads, in their index order. */
object StringFormatter {
    val styleableAttrs: IntArray get() = R.styleable.StyleAttributes
}
