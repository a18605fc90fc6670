/*
 * Handles tab taps by turning the tab index into a period from the presenter's selection state. It
 * tells the presenter, redraws the list and scrolls back to the top.
 */
package app.ixsavio

import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.google.android.material.tabs.TabLayout

/**
 * This is a tab listener which deals with repainting the items in response to tab click
 */
class IxsaVioTabListener(
        private val fragment: IxsaVioFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A missing presenter or state, or an index with no matching period, ends the handler with
        // no change.
        val selectedTab = fragment.presenter?.getWeightState()?.selectionState?.value?.items?.getOrNull(tab.position) ?: return
        fragment.presenter?.onTabSelected(selectedTab)
        fragment.itemAdapter?.notifyDataSetChanged()
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }
}
