// Stands in for androidx.core's AppOpsManagerCompat under a renamed name: a notes a proxy app-op
// for a package; a_2 holds the API 29 calls (c the manager, a checkOpNoThrow, b the op package).
package e0

import android.app.AppOpsManager
import android.content.Context
import androidx.core.app.AppOpsManagerCompat

object g_2 {
    @JvmStatic
    fun a(context: Context, op: String, packageName: String): Int =
        AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName)

    object a_2 {
        @JvmStatic
        fun c(context: Context): AppOpsManager = context.getSystemService(AppOpsManager::class.java)

        @JvmStatic
        fun a(manager: AppOpsManager, op: String, uid: Int, packageName: String): Int =
            manager.unsafeCheckOpNoThrow(op, uid, packageName)

        @JvmStatic
        fun b(context: Context): String = context.opPackageName
    }
}
