// Stands in for datatransport's Logging helper under its renamed name: writes to android.util.Log.
package qk

import android.util.Log

object a_2 {
    @JvmStatic fun a(tag: String, format: String, arg: Any?) {
        if (Log.isLoggable("TRuntime.$tag", Log.DEBUG)) Log.d("TRuntime.$tag", String.format(format, arg))
    }
}
