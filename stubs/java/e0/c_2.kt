// Stands in for AndroidX core's ActivityCompat under a renamed name: f is
// shouldShowRequestPermissionRationale.
package e0

import android.app.Activity
import androidx.core.app.ActivityCompat

object c_2 {
    @JvmStatic
    fun f(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
