package app.text.spans

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.calnolix.calnolix.common.views.button.BaseButton2
import androidx.appcompat.R
import font.FontLoader

/**
 * Sealed class representing a font style used across the app.
 * Each style defines:
 * - The font resource to use.
 * - An optional text size (either from a dimension resource or a fixed value).
 */
sealed class FontStyle(internal val fontRes: Int, val sizeRes: Int? = null, val fixedSize: Float? = null) {

    /** Applies the font style to a [TextView]. */
    infix fun applyTo(view: TextView?) {
        view ?: return
        view.typeface = FontLoader.load(view.context, fontRes)
        when {
            // sizeRes wins over fixedSize; getDimension already returns pixels, so PX units avoid
            // scaling twice.
            sizeRes != null -> view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(sizeRes))
            // This setter treats the value as sp.
            fixedSize != null -> view.textSize = fixedSize
        }
    }

    /** Applies the font style to a [SearchView]. */
    fun applyTo(view: SearchView?) {
        view ?: return
        // The query field inside the SearchView; if it is missing or not a TextView, nothing is
        // applied.
        val input = view.findViewById<View>(R.id.search_src_text) as? TextView ?: return
        applyTo(input)
    }

    fun applyTo(button: BaseButton2?) {
        button ?: return
        // The button applies the style itself.
        button.font = this
    }

    /** Resolves the size of the font to SP. */
    fun resolveSizeSp(resources: Resources): Int? {
        // Pixel size is cut to an Int before conversion; null when neither size is set.
        val sizePx = sizeRes?.let { resources.getDimension(it).toInt() }
        // Divides by the system scaled density; e.g. 48px at density 3 gives 16. fixedSize is already in sp.
        return sizePx?.let { it / Resources.getSystem().displayMetrics.scaledDensity }?.toInt() ?: fixedSize?.toInt()
    }

    /** Loads the typeface associated with this style. */
    fun loadTypeface(context: Context) = FontLoader.load(context, fontRes)

    // Concrete font styles

    object Heading1 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_1_size)

    object Heading2 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_2_size)

    object Heading3 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_3_size)

    object Heading4 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_bold, com.calnolix.calnolix.R.dimen.font_heading_4_size)

    object Heading5 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_bold, com.calnolix.calnolix.R.dimen.font_heading_5_size)

    object Body2 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_medium, com.calnolix.calnolix.R.dimen.font_body_size)

    object Paragraph :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_medium, com.calnolix.calnolix.R.dimen.font_paragraph_size)

    object Heading4Weight2 :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_4_size)

    object ButtonTitle :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_bold, com.calnolix.calnolix.R.dimen.font_heading_4_size)

    object ButtonLabel :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_5_size)

    object SectionHeader :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_bold, com.calnolix.calnolix.R.dimen.font_heading_3_size)

    object RowTitle :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_body_size)

    object RowSubtitle :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_medium, com.calnolix.calnolix.R.dimen.font_heading_5_size)

    object ActionRowTitle :
        FontStyle(com.calnolix.calnolix.R.font.gilroy_semi_bold, com.calnolix.calnolix.R.dimen.font_heading_4_size)

    /**
     * For fonts outside the predefined styles.
     */
    class CustomFontStyle(
        fontRes: Int,
        sizeRes: Int? = null,
        fixedSize: Float? = null
    ) : FontStyle(fontRes, sizeRes = sizeRes, fixedSize = fixedSize)
}
