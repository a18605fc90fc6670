/*
 * Forwards tab selection in the search screen's TabLayout to the presenter: the selected tab's
 * position indexes the fragment's items list, and the item found there goes to showProductSection.
 */
package app.search2

import com.calnolix.calnolix.modules.search.SearchFragment
import com.google.android.material.tabs.TabLayout

class SearchTabListener(private val searchFragment: SearchFragment): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A position past the end of items returns early, and a null presenter skips the call.
        // Unselecting a tab or reselecting the current one does nothing.
        val item = searchFragment.items
            .getOrNull(tab.position)
            ?: return
        searchFragment.presenter?.showProductSection(item)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
