/*
 * Runs on demand to send one AppEvent as a custom-app-events message through GraphRequestSender.
 * The event is wrapped in a single-item list, and any sender failure is reported to FensaTix
 * instead of being thrown from run.
 */
package app.analytics.events2

import app.analytics.appevents.AppEvent
import app.analytics.events2.GraphRequestSender.AppEventType
import app.fensatix.FensaTix

class ApplicationEventSendTask(
    private val applicationId: String,
    private val appEvent: AppEvent
) : Runnable {

    override fun run() {
        if (FensaTix.isIgnored(this)) {
            return
        }

        try {
            val appEvents = listOf<AppEvent>(appEvent)
            // The sender is skipped entirely while FensaTix ignores it. An exception from it is
            // reported against the sender class rather than against this task.
            if (!FensaTix.isIgnored(GraphRequestSender::class.java)) {
                try {
                    GraphRequestSender.sendMessage(AppEventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                } catch (t: Throwable) {
                    FensaTix.report(t, GraphRequestSender::class.java)
                }
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }
}
