/*
 * Handles a tab tap by passing the tab bar item at the same index to the presenter's selectTab,
 * then redrawing the whole item adapter and scrolling the list back to the top. Reselecting or
 * leaving a tab does nothing.
 */
package zenvodex

import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.google.android.material.tabs.TabLayout

class ZenvoDexTabListener(private val fragment: ZenvoDexFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Stops when the presenter, the tab bar or an item at index tab.position is missing.
        val tabItem = fragment.presenter?.state?.tabBar?.value?.items?.getOrNull(tab.position) ?: return

        // Tab indexes must line up with the order of the tab bar items: tapping tab 2 selects
        // items[2].
        fragment.presenter?.selectTab(tabItem)
        fragment.itemAdapter?.notifyDataSetChanged()
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
}
