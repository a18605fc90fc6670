/*
 * Tints an image view with one color resource, resolved through ResourceHolder with the view's
 * context, as a single-color tint list.
 */
package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat
import app.resources.ResourceHolder

object ImageTinting {
    fun setTint(view: ImageView, @ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ResourceHolder.getColor(view.context, colorRes)))
    }
}
