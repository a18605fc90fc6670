package com.calnolix.calnolix.common.views.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ResourceHolder
import com.google.android.material.button.MaterialButton

/**
 * Binds icons and labels onto buttons, and swaps an animated drawable (a progress ring) in and
 * out of a button's text.
 */
object ButtonBinder {

    /**
     * Shows [image] (none for null or 0) beside [text], tinted with [imageTintRes] when given.
     */
    fun bind(
        view: MaterialButton,
        @DrawableRes image: Int?,
        text: CharSequence? = null,
        @ColorRes imageTintRes: Int? = null,
        iconSize: Int? = null
    ) {
        view.text = text
        if (image == null || image == 0) {
            view.icon = null
        } else {
            view.setIconResource(image)
            view.iconPadding = if (text.isNullOrEmpty()) 0 else view.iconPadding
            view.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        }
        imageTintRes?.let { view.iconTint = ColorStateList.valueOf(ResourceHolder.getColor(view.context, it)) }
        iconSize?.let { view.iconSize = it }
    }

    /**
     * Removes a shown drawable and puts back [text], or the text the button had before.
     */
    fun hideDrawable(view: TextView, text: CharSequence?) {
        if (clearImage(view)) ButtonDrawableRegistry.clearImageSpan(view)
        val restored = text ?: ButtonDrawableRegistry.BUTTON_ORIGINAL_TEXT.remove(view)
        ButtonDrawableRegistry.BUTTON_ORIGINAL_TEXT.remove(view)
        if (restored != null) {
            if (TextViewHelper.usesAllCaps(view)) TextViewHelper.setAllCapsText(view, restored.toString().uppercase()) else view.text = restored
        }
    }

    /**
     * True while a drawable shown by this binder is still on the button.
     */
    fun clearImage(view: TextView): Boolean = ButtonDrawableRegistry.BUTTON_CALLBACKS.containsKey(view)

    /**
     * The drawable as an image span followed by [text]; [gravity] 2 puts the drawable after the
     * text, any other value before it. [padding] separates the two when there is text.
     */
    fun formatText(drawable: Drawable, text: CharSequence?, gravity: Int, padding: Int, allCaps: Boolean): CharSequence {
        val label = text?.let { if (allCaps) it.toString().uppercase() else it }?.toString().orEmpty()
        val margin = if (label.isEmpty()) 0 else padding
        val span = IconSpan(drawable, 0, 0, true, 6).also { it.margin = margin }
        return if (gravity == 2) {
            SpannableString("$label ").apply { setSpan(span, label.length, label.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        } else {
            SpannableString(" $label").apply { setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}
