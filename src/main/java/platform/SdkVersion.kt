package platform

import android.os.Build

/** Which Android release the device runs. */
object SdkVersion {
    fun isAtLeastO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
