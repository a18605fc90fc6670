/*
 * Undoes the loading state: it raises the tab bar and its border back to elevation 8 and hides the
 * loading group.
 */
package app.root.tabs

import android.view.View
import androidx.constraintlayout.widget.Group
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.root.RootActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Reveal the tab bar after loading has completed.
 */
class RevealTabsRunnable(activity: RootActivity) : Runnable {
    private val activity = activity

    /**
     * Changes views, so it must run on the UI thread; DelayedRevealTask posts it there through
     * runOnUiThread.
     */
    override fun run() {
        activity.findViewById<BottomNavigationView>(
            R.id.tabBar
        ).elevation = 8f
        activity.findViewById<View>(
            R.id.tabBarBorder
        ).elevation = 8f
        activity.findViewById<Group>(
            R.id.loadingGroup
        ).visibility = View.GONE
    }
}
