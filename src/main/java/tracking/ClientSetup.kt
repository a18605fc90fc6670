package tracking

import android.content.Context

/**
 * Finishes setting up the tracking client once the application exists.
 */
object ClientSetup {
    @JvmStatic
    fun configure(client: TrackingClient, context: Context) {
        client.configured = client.config.enabled && context.packageName != null
    }
}
