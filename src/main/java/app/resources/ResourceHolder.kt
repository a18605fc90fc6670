package app.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Resource lookups that follow the context's theme. Drawable loads share [lock], so parallel
 * loads of one resource do not race in the resource cache.
 */
object ResourceHolder {

    val lock = Any()

    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)

    object DrawableLoader {
        fun load(context: Context, @DrawableRes id: Int): Drawable? =
            synchronized(lock) { AppCompatResources.getDrawable(context, id) }
    }
}
