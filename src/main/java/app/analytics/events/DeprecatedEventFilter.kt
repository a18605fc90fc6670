/*
 * Keeps a set of deprecated event names, read from the app's fetched event settings, and strips
 * matching events from batches. loadDeprecatedEvents parses the settings JSON for the current
 * application id, then clears and refills both collections. removeDeprecatedEvents then drops
 * every event whose name is in that set, but only while enabled is true. Neither method sets
 * enabled. Both methods return early when FensaTix.isIgnored reports this object and pass
 * non-Exception throwables to FensaTix.report.
 */
package app.analytics.events

import app.fensatix.FensaTix
import app.progress2.SdkCore
import app.analytics.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import sdkutil.JsonUtils
import kotlin.jvm.JvmStatic
import org.json.JSONObject

internal object DeprecatedEventFilter {
    /**
     * One record per settings key that is not flagged deprecated as a whole, holding that key's
     * deprecated_param names.
     */
    @JvmField
    val deprecatedEvents: MutableList<DeprecatedEvent> = mutableListOf()
    /**
     * The names that removeDeprecatedEvents drops; a hash set keeps each per-event lookup constant
     * time.
     */
    @JvmField
    val deprecatedEventNames: MutableSet<String> = hashSetOf()

    // events are only filtered once this flag is set
    @JvmField
    var enabled: Boolean = false

    /**
     * Removes through the iterator, so the caller's own list shrinks without a
     * ConcurrentModificationException. For example, [A, B, A] with B deprecated leaves [A, A].
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (FensaTix.isIgnored(this@DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val eventName = event.eventName
                if (deprecatedEventNames.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this@DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Synchronized so two loads cannot interleave their clear-and-refill of the shared
     * collections.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (FensaTix.isIgnored(this@DeprecatedEventFilter)) {
            return
        }
        try {
            val applicationId = SdkCore.getApplicationId()
            // A null settings result or an empty JSON string returns before the clears, so the
            // previously loaded lists stay as they were.
            val settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false) ?: return
            val json = settings.eventSettingsJson
            if (json == null || json.isEmpty()) {
                return
            }
            // Parsing happens before the clears, so malformed JSON throws here and leaves the
            // earlier lists intact.
            val jsonFromServer = JSONObject(json)
            deprecatedEvents.clear()
            deprecatedEventNames.clear()
            for (key in jsonFromServer.keys()) {
                val eventInfo = jsonFromServer.getJSONObject(key) ?: continue
                // A key flagged deprecated as a whole goes only into the name set and gets no
                // DeprecatedEvent record.
                if (eventInfo.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                    continue
                }
                val deprecatedParamsJSON = eventInfo.optJSONArray(
                    "deprecated_param"
                )
                val deprecatedEvent = DeprecatedEvent(
                    eventName = key,
                    deprecatedParams = ArrayList<String>(),
                )
                // Without a deprecated_param array, the record keeps its empty list.
                if (deprecatedParamsJSON != null) {
                    deprecatedEvent.deprecatedParams = JsonUtils.toStringList(deprecatedParamsJSON)
                }
                deprecatedEvents.add(deprecatedEvent)
            }
        } catch (e: Exception) {
            // settings that cannot be parsed are ignored
        } catch (t: Throwable) {
            FensaTix.report(t, this@DeprecatedEventFilter)
        }
    }

    class DeprecatedEvent(
        var eventName: String,
        var deprecatedParams: List<String>,
    )
}
