package click

import app.mealdetail.TitleItem
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    val items: List<TitleItem>?,
    val owner: MealDetailHeader
) : TabLayout.d_2 {
    override fun c(tab: TabLayout.g_2) = Unit

    override fun a(tab: TabLayout.g_2) = Unit

    override fun b(tab: TabLayout.g_2) {
        val index = tab.d
        // A null list or an index past its end is ignored, so no item is reported.
        val item = items?.getOrNull(index) ?: return
        owner.listener.onItemSelected(item)
    }
}
