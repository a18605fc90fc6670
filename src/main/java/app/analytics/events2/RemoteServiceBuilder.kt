/*
 * Builds the Bundle that GraphRequestSender posts, with event name, app id and, for custom events,
 * a JSON array of events. Events are copied, stripped of deprecated ones, checked for validity,
 * and implicit ones are kept only when the fetched app settings support implicit logging.
 */
package app.analytics.events2

import android.os.Bundle
import app.analytics.appevents.AppEvent
import app.analytics.events.DeprecatedEventFilter
import app.analytics.events2.GraphRequestSender.AppEventType
import app.fensatix.FensaTix
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object RemoteServiceBuilder {

    private val TAG = GraphRequestSender::class.java.simpleName

    @JvmStatic
    fun buildParameters(
        eventType: AppEventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (FensaTix.isIgnored(RemoteServiceBuilder::class.java)) {
            return null
        }

        try {
            val parameters = Bundle()
            parameters.putString("event", eventType.eventName)
            parameters.putString("app_id", applicationId)

            // Only CUSTOM_APP_EVENTS carries a custom_events payload. An install message holds
            // just "event" and "app_id".
            if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
                val events: JSONArray? =
                    serializeEvents(appEvents, applicationId)
                // An empty array returns null, so no message is built without events. A null from
                // serializeEvents makes the !! throw, which the catch reports before returning
                // null.
                if (events!!.length() == 0) {
                    return null
                }
                parameters.putString("custom_events", events.toString())
            }

            return parameters
        } catch (t: Throwable) {
            FensaTix.report(t, RemoteServiceBuilder::class.java)
        }

        return null
    }

    fun serializeEvents(
        appEvents: List<AppEvent>,
        applicationId: String
    ): JSONArray? {
        if (FensaTix.isIgnored(this)) {
            return null
        }

        try {
            val eventsJsonArray = JSONArray()
            // The caller's list is copied, so the deprecated-event removal below does not change
            // it.
            val events = appEvents.toMutableList()

            DeprecatedEventFilter.removeDeprecatedEvents(events)

            val includeImplicitEvents = getIncludeImplicitEvents(applicationId)

            // Invalid events are dropped from the array. Valid implicit events are dropped too
            // unless the app settings allow them.
            for (event in events) {
                if (event.isValid()) {
                    // Implicit events are only sent when the app settings allow them
                    if (!event.isImplicit || includeImplicitEvents) {
                        eventsJsonArray.put(event.jsonObject)
                    }
                } else {
                    event.toString()
                }
            }

            return eventsJsonArray
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }

        return null
    }

    private fun getIncludeImplicitEvents(applicationId: String): Boolean {
        var includeImplicitEvents = false
        if (FensaTix.isIgnored(this)) {
            return false
        }

        try {
            // The cached settings are queried without forcing a fetch. If no settings are known,
            // implicit events are treated as not allowed.
            val appSettings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            if (appSettings != null) {
                includeImplicitEvents = appSettings.supportsImplicitLogging
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }

        return includeImplicitEvents
    }
}
