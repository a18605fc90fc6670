// Stands in for the ads SDK's remote-service sender of app events: no such service is installed
// here, so nothing is found and nothing is sent.
package app.analytics.events2

import android.content.Context
import app.analytics.appevents.AppEvent

object GraphRequestSender {
    enum class AppEventType(val eventName: String) {
        MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
        CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS")
    }

    /** The result code returned when no remote service is available. */
    const val SERVICE_NOT_AVAILABLE = -1

    @JvmField
    var isServiceAvailable: Boolean? = null

    @JvmStatic
    fun findService(context: Context): String? = null

    @JvmStatic
    fun sendMessage(eventType: AppEventType, applicationId: String, appEvents: List<AppEvent>): Int =
        SERVICE_NOT_AVAILABLE
}
