package tracking

import android.content.Context

/**
 * The app-wide tracking client; it sends nothing off the device.
 */
class TrackingClient private constructor(val context: Context, val config: TrackingConfig) {
    var configured = false

    companion object {
        @JvmStatic var instance: TrackingClient? = null

        @JvmStatic
        fun create(context: Context, config: TrackingConfig) = TrackingClient(context.applicationContext ?: context, config)
    }
}
