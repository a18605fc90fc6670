package font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads font resources once per id; later calls get the cached typeface.
 */
object FontLoader {

    private val cache = HashMap<Int, Typeface?>()

    fun load(context: Context, @FontRes fontRes: Int): Typeface? = synchronized(cache) {
        cache.getOrPut(fontRes) { ResourcesCompat.getFont(context, fontRes) }
    }
}
