package app.form.rows

import android.widget.TextView
import androidx.annotation.FontRes
import font.FontLoader

object FontUtils {
    /** Sets the text view's typeface to the font resource; a font that fails to load leaves it as it is. */
    fun applyFont(view: TextView, @FontRes font: Int) {
        FontLoader.load(view.context, font)?.let { view.typeface = it }
    }
}

fun TextView.applyFont(@FontRes font: Int) = FontUtils.applyFont(this, font)
