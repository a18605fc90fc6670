// Stand-in for Realm Java's RealmLog: writes to the Android log.
package io.realm.log

import android.util.Log

object RealmLog {
    @JvmStatic fun e(message: String, vararg args: Any?) { Log.e("REALM_JAVA", String.format(message, *args)) }
}
