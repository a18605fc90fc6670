/*
 * Records each object passed to report in a weak set while enabled is true, and logs and saves the
 * throwable as a FensaTix report when SDK reporting is on.
 */
package app.fensatix

import app.util3.CrashLogger
import app.util3.CrashReporter
import sdkcore.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

    var enabled = false

    /**
     * Weak keys mean the set never keeps a recorded object alive.
     */
    val ignoredObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun report(throwable: Throwable?, illegalObject: Any) {
        if (!enabled) return

        // The object is recorded before the reporting check, so isIgnored finds it whatever the
        // SDK settings are.
        ignoredObjects.add(illegalObject)

        if (SdkSettings.isReportingEnabled()) {
            // Logging and the saved FensaTix report happen only when SDK reporting is enabled.
            CrashLogger.log(throwable)
            CrashReporter(
                throwable,
                CrashReporter.ReportType.FensaTix
            ).save()
        }
    }

    @JvmStatic
    fun isIgnored(target: Any) = ignoredObjects.contains(target)
}
