/*
 * Turns a tab tap into a tab selection on the fragment's viewModel, then rebinds the whole list
 * and scrolls it to the top; unselect and reselect do nothing.
 */
package dorratix

import androidx.recyclerview.widget.RecyclerView
import app.dorratix.PlanHeader
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.google.android.material.tabs.TabLayout

class DorraTixTabListener(private val fragment: DorraTixFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val selection = fragment.viewModel?.viewModel?.statusLiveData?.value
        // The tab's position indexes the items of the current selection model, and the tap is
        // ignored if the viewModel, the state or that index is missing.
        val headerTabSelected = selection?.items?.getOrNull(tab.position) as PlanHeader? ?: return

        fragment.viewModel?.selectTab(headerTabSelected)
        // A full rebind is used because the new tab can change every row, and scrolling to 0 makes
        // the new tab's list start at its first row.
        fragment.adapter.notifyDataSetChanged()
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
