/*
 * Timer task that moves the tab-bar reveal from the timer thread to the UI thread.
 */
package app.root.tabs

import com.calnolix.calnolix.modules.root.RootActivity
import java.util.TimerTask

class DelayedRevealTask(activity: RootActivity) : TimerTask() {
    val activity = activity

    override fun run() {
        activity.runOnUiThread(RevealTabsRunnable(activity))
    }
}
