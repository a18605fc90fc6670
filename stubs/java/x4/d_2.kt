// Stands in for the Facebook SDK's LoginManager under its renamed name: no Facebook app is there, so a log-in is cancelled.
package x4

import android.app.Activity

class d_2 : j4.i_2 {
    override fun e(activity: Activity, callback: j4.j_2<g5.m_2>) = callback.b()
}
