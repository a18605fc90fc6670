/*
 * Turns a tab tap into a tab change. It looks up the tapped position in the tab bar's selection
 * model and asks the presenter to show that tab. It then refreshes the whole adapter and scrolls
 * the list back to the top.
 */
package logsummary

import androidx.recyclerview.widget.RecyclerView
import app.logsummary.LogSummaryTab
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.logSummary.LogSummaryFragment
import com.google.android.material.tabs.TabLayout

class LogSummaryTabListener(val fragment: LogSummaryFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // A null presenter, view state or items list, or a position past the end of the list,
      // returns before any change.
      val vm = (fragment.presenter?.tabBar?.viewState?.value as ComponentModels.SelectionModel?)?.items?.getOrNull(tab.position) as LogSummaryTab? ?: return

      fragment.presenter?.showTab(vm)
      fragment.adapter.notifyDataSetChanged()

      (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }

    /**
     * Reselecting or leaving a tab needs no action.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
