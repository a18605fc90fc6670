// Stands in for ThreeTenBP's DateTimeFormatterBuilder as called by app.di2.PadHelper: c(q_2)
// pads the next printed field.
package org.threeten.bp.format

class b_2(val builder: DateTimeFormatterBuilder = DateTimeFormatterBuilder()) {
    fun c(pad: q_2): b_2 {
        builder.padNext(pad.width, pad.padChar)
        return this
    }

    class q_2(val padChar: Char, val width: Int)
}
