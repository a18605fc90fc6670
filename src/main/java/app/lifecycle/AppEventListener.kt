package app.lifecycle

import android.content.Context

/**
 * The app's push notification handlers: kind 0 for a notification that was opened, 1 for one that
 * arrives while the app is in the foreground. The push stand-in delivers no notifications here.
 */
class AppEventListener(private val context: Context, private val kind: Int)
