/*
 * Observer that updates the root activity's tab bar, with the branch chosen by kind. Kind 0
 * receives a loading flag. true flattens the bar and border and shows the loading group at once.
 * false defers the undo by 500 ms through a Timer, DelayedRevealTask and RevealTabsRunnable. Any
 * other kind receives a TabBar state, syncs the bottom navigation menu with its items and selects
 * its current destination.
 */
package app.root.tabs

import android.view.Menu
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.root.RootActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.util.TextSpanHashUtils
import app.text.spans.FontStyle
import java.util.Timer
import java.util.TimerTask

class RootTabObserver(activity1: RootActivity, private val kind: Int) : Observer<Any> {
    val activity: RootActivity = activity1

    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                val value = it as Boolean
                val tabBar =
                    activity.findViewById<BottomNavigationView>(
                        R.id.tabBar
                    )
                val border =
                    activity.findViewById<View>(
                        R.id.tabBarBorder
                    )
                val group =
                    activity.findViewById<Group>(
                        R.id.loadingGroup
                    )
                if (value) {
                    // Elevation 0 marks the loading state; RevealTabsRunnable restores 8 on
                    // reveal.
                    tabBar.elevation = 0f
                    border.elevation = 0f
                    group.visibility = View.VISIBLE
                } else {
                    // Each false value creates its own Timer and background thread. The task
                    // cancels that timer in finally, so the thread ends after one run even if the
                    // reveal throws.
                    val timer = Timer()
                    val reveal = DelayedRevealTask(activity)
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                try {
                                    reveal.run()
                                } finally {
                                    timer.cancel()
                                }
                            }
                        },
                        500L
                    )
                }
            }
            else -> {
                val tabBarState = it as TabBar
                // Stored on the activity first; each item is then matched to a menu entry by the
                // id from navGraphIdFor.
                activity.navGraphItems = tabBarState.items
                tabBarState.items.forEachIndexed { index, tabItem ->
                    val itemId = activity.navGraphIdFor(tabItem)
                    val titleText = activity.getString(tabItem.titleRes)
                    val itemTitle = TextSpanHashUtils.applyFontSpan(
                        titleText,
                        FontStyle.Heading5,
                        activity
                    )
                    val navView =
                        activity.findViewById<BottomNavigationView>(
                            R.id.tabBar
                        )
                    // An existing entry with that id is reused and only its title and icon change;
                    // otherwise a new entry is added, ordered by its list index. Entries whose ids
                    // are not in the new list stay in the menu.
                    navView.menu.findItem(itemId).let { menuItem ->
                        if (null == menuItem) navView.menu.add(
                            Menu.NONE,
                            itemId,
                            index,
                            itemTitle
                        ).setIcon(tabItem.iconRes)
                        else {
                            menuItem.title = itemTitle
                            menuItem.setIcon(tabItem.iconRes)
                        }
                    }
                }
                val navView =
                    activity.findViewById<BottomNavigationView>(
                        R.id.tabBar
                    )
                // Runs after the loop, so any id among the new items already has a menu entry.
                navView.selectedItemId = tabBarState.getNavGraphId()
            }
        }
    }
}
