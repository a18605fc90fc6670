package zenvodex

import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.google.android.material.tabs.TabLayout

class ZenvoDexTabListener(private val fragment: ZenvoDexFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab) = Unit
    override fun b(tab: TabLayout.Tab) {
        // Stops when the presenter, the tab bar or an item at index tab.d is missing.
        val tabItem = fragment.presenter?.state?.tabBar?.value?.items?.getOrNull(tab.d) ?: return

        fragment.presenter?.selectTab(tabItem)
        // After selection the whole list rebinds and scrolls back to the top.
        fragment.itemAdapter?.notifyDataSetChanged()
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
    }

    override fun c(tab: TabLayout.Tab) = Unit
}
