/*
 * Receives the foreground and background transitions reported by ActivityLifecycleTracker.
 */
package app.lifecycle

internal interface AppStateListener {
    fun onAppForegrounded()
    fun onAppBackgrounded()
}
