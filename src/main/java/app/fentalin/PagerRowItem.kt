/*
 * Shows a pager route as a ViewPager2 row whose pages are stats and macros items built from the
 * route's report states. bind gives the pager the shared adapter if it has none. It then swaps the
 * page-change callback kept in the view's tag, refreshes the pages and moves to focusedIndex. The
 * registered PagerPageListener reads content, viewPager and listener from this item to report the
 * page showing when scrolling goes idle.
 */
package app.fentalin

import androidx.viewpager2.widget.ViewPager2
import app.groupie.ItemAdapter
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.nutrition.dashboard.Pager
import app.nutrition.dashboard.ReportState
import app.nutrition.dashboard.ScreenRoute
import app.veltelor.MacrosItem
import app.veltelor.StatsItem
import com.calnolix.calnolix.R
import java.util.Objects
import kotlinx.android.synthetic.main.weekly_update_row_pager.*

class PagerRowItem(
    val item: ScreenRoute.PagerRoute,
    val adapter: ItemAdapter<KotlinExtensionsViewHolder>,
    val listener: PagerListener
) : DeprecatedGroupieItem() {
    val content: Pager = item.state

    // Set in bind before the callback is registered, because PagerPageListener reads currentItem
    // from it.
    lateinit var viewPager: ViewPager2
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is PagerRowItem) this.item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.routeId.hashCode().toLong()
    }

    override fun getLayout(): Int = R.layout.weekly_update_row_pager

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        viewPager = viewHolder.viewPager
        // The adapter is attached only once; later binds keep whatever adapter the view already
        // holds, and the update below goes through that one.
        if (viewPager.adapter == null) viewPager.adapter = adapter

        (viewPager.tag as? ViewPager2.OnPageChangeCallback)?.let { viewPager.unregisterOnPageChangeCallback(it) }
        // The tag keeps this callback so the next bind of the view can unregister it; without
        // that, a recycled pager would collect callbacks that report pages from earlier rows.
        val pageCallback = PagerPageListener(this)
        viewPager.registerOnPageChangeCallback(pageCallback)
        viewPager.tag = pageCallback

        (viewPager.adapter as? ItemAdapter<KotlinExtensionsViewHolder>)?.update(content.items.map { item ->
            when (item) {
                is ReportState.StatsState -> StatsItem(item)
                is ReportState.MacrosState -> MacrosItem(item)
            }
        }, true)

        // The page moves without animation, and only when it differs; for example, focusedIndex 1
        // with the pager on page 0 jumps straight to page 1.
        if (viewPager.currentItem != content.focusedIndex) viewPager.setCurrentItem(content.focusedIndex, false)
    }

    // Receives the ReportState of the page shown once scrolling settles.
    interface PagerListener {
        fun onItemSelected(item: ReportState)
    }
}
