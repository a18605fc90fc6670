// Stands in for Play services' configuration content loader under renamed names: h4_2 the loader
// (a = the resolver, b = the content URI, h = the key/value projection), k4_2 its read call (zza).
package bl

import android.content.ContentResolver
import android.net.Uri

class h4_2(@JvmField val a: ContentResolver, @JvmField val b: Uri) {
    companion object {
        val h = arrayOf("key", "value")
    }
}

interface k4_2 {
    fun zza(): Any
}
