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
) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g_2) = Unit
    override fun c(tab: TabLayout.g_2) = Unit

    override fun b(tab: TabLayout.g_2) {
        // An out-of-range index or a missing state makes this a no-op, so nothing is repainted.
        val selectedTab = fragment.presenter?.getWeightState()?.headerState?.value?.items?.getOrNull(tab.d) ?: return
        fragment.presenter?.onTabSelected(selectedTab)
        // Repaints after the presenter has the new period, then jumps to the top.
        fragment.adapter?.notifyDataSetChanged()
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }
}
