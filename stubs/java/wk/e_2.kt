// Stands in for Play services' Gservices/phenotype flag lookups under renamed names: e_2 a flag
// (c = its key; h = the app context), j_2 the lookup call (d), v_2 a held source, x3_2 the
// content-resolver read (b), here from the system's global settings.
package wk

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

class e_2(@JvmField val c: String) {
    companion object {
        lateinit var h: Context
    }
}

interface j_2 {
    fun d(): Any?
}

class v_2

object x3_2 {
    fun b(resolver: ContentResolver, key: String): String? = Settings.Global.getString(resolver, key)
}
