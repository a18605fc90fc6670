// Stands in for AndroidX Core's ContextCompat under its renamed name: a = checkSelfPermission,
// b = getColor, c = getColorStateList; nested b_2.b = getDrawable.
package f0

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
    @JvmStatic fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun c(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    object b_2 {
        @JvmStatic fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
