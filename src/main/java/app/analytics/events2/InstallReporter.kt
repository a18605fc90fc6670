/*
 * Sends a one-time install message for an app id. It keeps a timestamp in the named
 * SharedPreferences file and sends only while no timestamp is stored under that app's key. It then
 * records the current time so later runs do nothing.
 */
package app.analytics.events2

import android.content.Context
import android.content.SharedPreferences
import app.analytics.events2.GraphRequestSender.AppEventType
import app.fensatix.FensaTix

class InstallReporter(
    private val context: Context,
    private val settingsName: String,
    private val applicationId: String
) : Runnable {

    override fun run() {
        if (FensaTix.isIgnored(this)) {
            return
        }

        try {
            val sharedPrefs: SharedPreferences = context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)
            // The key is per app id: for id "123" it is "123pingForOnDevice". A missing key reads
            // as 0, meaning never sent.
            val key = applicationId + "pingForOnDevice"
            val lastPing = sharedPrefs.getLong(key, 0)
            if (lastPing == 0L) {
                if (!FensaTix.isIgnored(GraphRequestSender::class.java)) {
                    try {
                        GraphRequestSender.sendMessage(AppEventType.MOBILE_APP_INSTALL, applicationId, emptyList())
                    } catch (t: Throwable) {
                        FensaTix.report(t, GraphRequestSender::class.java)
                    }
                }
                // The timestamp is written even when the sender was ignored or threw. So the
                // install message is attempted at most once until the preferences are cleared.
                val editor = sharedPrefs.edit()
                editor.putLong(key, System.currentTimeMillis())
                editor.apply()
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }
}
