// Stand-in for Realm's internal AndroidCapabilities (renamed): c() tells whether this is the UI thread.
package su

import android.os.Looper

class a_2 {
    fun c(): Boolean = Looper.getMainLooper() != null && Looper.myLooper() == Looper.getMainLooper()
}
