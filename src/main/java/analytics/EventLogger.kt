package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.analytics.AttributeName

/**
 * The analytics tracker as view models see it: an event with optional attributes. The app's
 * tracker implements trackEvent; track supplies the empty attribute map.
 */
interface EventLogger {
    fun trackEvent(event: AnalyticsEvent, additionalProperties: Map<AttributeName, AnalyticsValue?>)

    fun track(event: AnalyticsEvent, properties: Map<AttributeName, AnalyticsValue?> = emptyMap()) =
        trackEvent(event, properties)
}
