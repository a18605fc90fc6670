// Stands in for AndroidX Core's ResourcesCompat under its renamed name (b = getFont).
package g0

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object g_2 {
    @JvmStatic fun b(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
