/*
 * Tracks the latest activity and whether the app is in the foreground, and reports the changes to
 * listener. A resume while inForeground is false sets it and calls onAppForegrounded. A
 * TRIM_MEMORY_UI_HIDDEN trim clears it and calls onAppBackgrounded. The instance must be
 * registered both for activity lifecycle callbacks and as component callbacks for both directions
 * to be reported.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {
    // state
    private var currentActivity: Activity? = null
    /**
     * Guards onAppForegrounded, so moving between activities while visible does not report again.
     */
    private var inForeground: Boolean = false

    // callback
    var listener: AppStateListener? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    /**
     * Cleared on any destroy, even of an activity that is not the current one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (!inForeground) {
            inForeground = true
            listener?.onAppForegrounded()
        }
    }
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN is reported once the app's UI is no longer visible,
     * so it is taken as the app going to the background
     */
    override fun onTrimMemory(level: Int) {
        // This branch does not check inForeground, so each UI-hidden trim reports backgrounded
        // again.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inForeground = false
            listener?.onAppBackgrounded()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
}
