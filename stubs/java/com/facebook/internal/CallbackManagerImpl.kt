// Stands in for the Facebook SDK's CallbackManagerImpl (renamed x4.d_2): no login can start, so a
// login reports an error at once and no activity result belongs to it.
package x4

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookException

class d_2 : j4.i_2 {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun e(activity: Activity, callback: j4.j_2<g5.m_2>) =
        callback.c(FacebookException("Facebook sign-in is not available"))
}
