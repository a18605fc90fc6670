/*
 * Groupie row that hosts a ViewPager2 of stats pages and reports the page it settles on to a
 * listener. On bind it attaches the shared Groupie adapter if the pager has none. It then swaps in
 * a fresh page-change callback kept in the view's tag, rebuilds the page items from the pager
 * state and jumps to the state's index without animation. Unbind reverses this by dropping the
 * callback, the tag and the adapter. The callback reads pages and viewPager from this item, so
 * bind must run before any page settles.
 */
package app.measurement

import androidx.viewpager2.widget.ViewPager2
import app.ixsavio.chart.ChartViewState
import app.ixsavio.chart.StatsSummaryState
import measurement.MeasurementStatsItem
import com.calnolix.calnolix.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class PagerItem(
    private val item: ChartViewState.PagerState,
    private val adapter: GroupAdapter<GroupieViewHolder>,
    val listener: PagerListener
) : Item() {

    interface PagerListener {
        fun onItemSelected(state: StatsSummaryState)
    }

    val pages = item.state

    lateinit var viewPager: ViewPager2

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val holder = viewHolder as GroupieViewHolder

        viewPager = holder.findCachedView(R.id.viewPager) as ViewPager2

        // Set only once per view, so later binds keep the same adapter and refresh its pages
        // through update below.
        if (viewPager.adapter == null)
            viewPager.adapter = adapter

        // The callback is kept on the view, so a rebind, even with a new item on the same view,
        // drops the one registered before.
        (viewPager.tag as? PagerPageChangeCallback)
            ?.let { viewPager.unregisterOnPageChangeCallback(it) }
        PagerPageChangeCallback(this).also {
            viewPager.registerOnPageChangeCallback(it)
            viewPager.tag = it
        }

        // Both state kinds map to the same row type, but the when lists each one, so a new kind
        // fails to compile until it is handled here.
        val pages = pages.items.map {
            when (it) {
                is StatsSummaryState.ChangeStatsState -> MeasurementStatsItem(it)
                is StatsSummaryState.AverageStatsState -> MeasurementStatsItem(it)
            }
        }

        (viewPager.adapter as? GroupAdapter<*>)?.update(pages, true)

        // Acts only when the shown page differs from the pager index.
        if (viewPager.currentItem != this.pages.index) {
            viewPager.setCurrentItem(this.pages.index, false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != PagerItem::class.java)
            return false

        return if (other is PagerItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.index.hashCode().toLong()
    }

    /**
     * viewPager is lateinit, so calling unbind on an item that was never bound throws.
     */
    override fun unbind(viewHolder: GroupieViewHolder) {
        val holder = viewHolder as GroupieViewHolder
        super.unbind(holder)
        (viewPager.tag as? PagerPageChangeCallback)
            ?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.tag = null
        viewPager.adapter = null
    }

    override fun getLayout(): Int {
        return R.layout.body_measurement_row_pager
    }
}
