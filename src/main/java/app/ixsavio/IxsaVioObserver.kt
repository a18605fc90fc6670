/*
 * Observer whose position decides which part of the fragment a state update feeds: 0 the tab
 * layout selection, 1 the header, 2 the list adapter, and anything else the empty-state views.
 * Each case casts the untyped state to the type it expects, so every observer must be registered
 * with the position that matches its source, or the cast throws ClassCastException.
 */
package app.ixsavio

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import app.ixsavio.chart.ChartViewState
import app.ixsavio.chart.EmptyStateView
import app.ixsavio.chart.ItemsState
import app.ixsavio.chart.StatsPeriod
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import header.SectionHeaderItem
import app.measurement.IxsaVioChartItem
import app.measurement.IxsaVioEntryItem
import app.measurement.PagerItem
import app.mvp.ComponentModels
import com.xwray.groupie.Section

/**
 * this is an observer on our view state
 */
class IxsaVioObserver(
        private val fragment: IxsaVioFragment,
        private val position: Int
) : Observer<Any?> {

    override fun onChanged(newState: Any?) {
        when (position) {
            // Skipped when tabLayout is null.
            0 -> fragment.tabLayout?.setState(newState as ComponentModels.SelectionModel<StatsPeriod>?)
            // A null state is passed on to applyHeaderState as null.
            1 -> fragment.applyHeaderState(newState as ComponentModels.TitledButtonPair?)
            2 -> with(fragment) {
                // The generic cast is unchecked; a wrong element type only fails where the element
                // is used as ItemsState.
                newState as List<ItemsState>

                // one section per state, with a header only for entry sections
                val tabContents = newState.map { section ->
                    Section().also { eg ->
                        if (section is ItemsState.EntryItems) eg.setHeader(SectionHeaderItem(section))
                        // Each chart view state becomes exactly one item type. Pager items share
                        // the fragment's defaultAdapter and report selections to the presenter via
                        // IxsaVioItemListener.
                        eg.update(section.items.map {
                            when (it) {
                                is ChartViewState.ChartState -> IxsaVioChartItem(it)
                                is ChartViewState.PagerState -> PagerItem(it, defaultAdapter, IxsaVioItemListener(fragment))
                                is ChartViewState.EntryState -> IxsaVioEntryItem(it, it.state)
                            }
                        })
                    }
                }

                // Clearing before adding replaces every section rather than appending. A null
                // itemAdapter skips both steps.
                itemAdapter?.clear()
                itemAdapter?.addAll(tabContents)
            }
            else -> with(fragment) {
                (newState as EmptyStateView).run {
                    (findCachedViewById(R.id.emptyStateTitleTextView) as TextView).text = titleText
                    (findCachedViewById(R.id.emptyStateSubtitleTextView) as TextView).text = subtitleText
                    (findCachedViewById(R.id.emptyStateButton) as BaseButton).text = button.label

                    (findCachedViewById(R.id.emptyStateGroup) as Group).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}
