package app.actions

/**
 * The analytics tracker as interactors see it: events, and the errors they run into.
 */
interface EventLogger : analytics.EventLogger {
    fun logError(error: Throwable)
}
