/*
 * Names the colors the UI can use, either as a color resource or as a hex string backed by a
 * fallback resource. All the tint and stroke helpers go through resolveColor, which prefers the
 * hex value and falls back to colorRes. Each helper returns quietly when handed a null view.
 */
package app.ui.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import app.common.CommonUtils
import app.resources.ResourceHolder
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.R
import java.io.Serializable

/**
 * Fixed palette entries are singleton objects with no hex. ResourceColor wraps any resource id.
 */
sealed class ThemeColor(@ColorRes val colorRes: Int, val colorHex: String?) : Serializable {
    object PrimaryColor : ThemeColor(com.calnolix.calnolix.R.color.primary, null)
    object PrimaryDarkColor : ThemeColor(com.calnolix.calnolix.R.color.primary_dark, null)
    object RedColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_red, null)
    object BlueColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_blue, null)
    object BlackColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_black, null)
    object DarkGrayColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_dark_gray, null)
    object GrayColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_gray, null)
    object LightGrayColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_light_gray, null)
    object ExtraLightGrayColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_extra_light_gray, null)
    object ExtraExtraLightGrayColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_extra_extra_light_gray, null)
    object OffWhiteColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_off_white, null)
    object WhiteColor : ThemeColor(com.calnolix.calnolix.R.color.calnolix_white, null)
    object PlainWhiteColor : ThemeColor(com.calnolix.calnolix.R.color.white, null)
    object ClearColor : ThemeColor(com.calnolix.calnolix.R.color.clear, null)
    class ResourceColor(@ColorRes colorRes: Int) : ThemeColor(colorRes, null)
    /**
     * A HexColor keeps its fallback's resource id, so resolveColor still has a resource to use
     * when the hex value yields nothing.
     */
    class HexColor(hex: String, fallback: ThemeColor) : ThemeColor(fallback.colorRes, hex)

    /**
     * The name is the raw hex text when present, otherwise the string that resources.getString
     * returns for colorRes.
     */
    fun getColorName(resources: Resources): String = colorHex ?: resources.getString(colorRes)

    // Hex values may be given with or without the leading '#'
    @ColorInt
    fun resolveColor(context: Context): Int = colorHex
        ?.let { hex ->
            if (hex.firstOrNull().toString() != "#") {
                // A bare value such as "FF0000" is parsed as "#FF0000". If runSafely yields null,
                // the elvis below falls back to the resource color.
                CommonUtils.runSafely { Color.parseColor("#$hex") }
            } else {
                CommonUtils.runSafely { Color.parseColor(hex) }
            }
        }
        ?: ResourceHolder.getColor(context, colorRes)

    fun tintImage(imageView: ImageView?) {
        val view = imageView ?: return
        // SRC_ATOP paints the color over the image's opaque pixels and keeps its transparency.
        view.setColorFilter(resolveColor(view.context), PorterDuff.Mode.SRC_ATOP)
    }

    infix fun tintText(textView: TextView?) {
        val view = textView ?: return
        view.setTextColor(resolveColor(view.context))
    }

    fun tintButton(button: BaseButton2?) {
        val view = button ?: return
        view.textColor = resolveColor(view.context)
    }

    fun tintSearchText(searchView: SearchView?) {
        // Looks up the AppCompat search text field by id. If the search view is null, the field is
        // missing, or it is not a TextView, nothing is tinted.
        val editText = searchView?.findViewById<View>(R.id.search_src_text) as? TextView ?: return
        tintText(editText)
    }

    infix fun tintCardBackground(cardView: MaterialCardView?) {
        val view = cardView ?: return
        view.setCardBackgroundColor(resolveColor(view.context))
    }

    infix fun tintBackground(view: View?) {
        view ?: return
        view.setBackgroundColor(resolveColor(view.context))
    }

    fun applyButtonStroke(button: BaseButton?, width: Int) {
        val btn = button ?: return
        // A hex color gets a state list that maps every listed state (enabled, disabled,
        // unchecked, pressed) to the same color. A resource color uses the resource's own state
        // list, so it may vary by state.
        val colorStateList = colorHex?.let {
            val resolvedColor = resolveColor(btn.context)
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed)
                ),
                intArrayOf(resolvedColor, resolvedColor, resolvedColor, resolvedColor)
            )
        } ?: ResourceHolder.getColorStateList(btn.context, colorRes)
        btn.strokeColor = colorStateList
        btn.strokeWidth = width
    }

    fun applyCardStroke(card: MaterialCardView?, width: Int) {
        val cardView = card ?: return
        // Card strokes take a single resolved color rather than a state list, unlike
        // applyButtonStroke.
        cardView.strokeColor = resolveColor(cardView.context)
        cardView.strokeWidth = width
    }

    fun tintHint(text: EditText?) {
        val editText = text ?: return
        editText.setHintTextColor(resolveColor(editText.context))
    }
}
