/*
 * Passes a tab selection on to the owner's listener as the TitleItem at the same position.
 */
package click

import app.mealdetail.TitleItem
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    val items: List<TitleItem>?,
    val owner: MealDetailHeader
) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        // A null list or a position past its end ignores the selection.
        val item = items?.getOrNull(index) ?: return
        owner.listener.onItemSelected(item)
    }
}
