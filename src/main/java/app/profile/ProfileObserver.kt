/*
 * Turns the profile fragment's live-data values into screen updates. The kind picks the job:
 * header state, section lists rebuilt into adapter sections, or the loading flag. Each section
 * list is rebuilt in full as fresh Sections and handed to the adapter in one update. The row
 * listeners are new bridges that hold the fragment and forward clicks to its presenter.
 */
package app.profile

import androidx.lifecycle.Observer
import app.dashboard.ContentState
import app.dashboard.ScreenState
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import profile.rows.BlogRowModel
import profile.rows.IxsaVioChartRowModel
import profile.rows.CourseRowModel
import profile.rows.EmptyOrdersRow
import profile.rows.EmptyStateChartRowModel
import profile.rows.OrderRow
import profile.rows.UserRow
import ui.profile.ProfileSectionHeaderItem

const val OBSERVER_STATE = 0
private const val OBSERVER_SECTIONS = 1

/**
 * Observer for the profile fragment's live data; [kind] selects the handled stream,
 * any kind other than the named ones handles the boolean flag.
 */
class ProfileObserver(val fragment: ProfileFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // A null value is passed through as it is, so the fragment must handle a missing
            // header state.
            OBSERVER_STATE -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair?)
            OBSERVER_SECTIONS -> {
                @Suppress("UNCHECKED_CAST")
                val contents = value as List<ContentState>
                // Each ContentState becomes one Section, in the same order. For example, an orders
                // section with two orders followed by another section holding a user yields two
                // Sections: the first has a header and two OrderRows, the second has no header and
                // one UserRow.
                val sections = contents.map { content ->
                    val section = Section()
                    // only these sections get a header row
                    if (content is ContentState.OrdersSection ||
                        content is ContentState.WeightSection ||
                        content is ContentState.CoursesSection
                    ) {
                        section.setHeader(ProfileSectionHeaderItem(content))
                    }
                    // The when is used as an expression and has no else branch, so it must cover
                    // every ScreenState subtype. Adding a subtype requires a new row mapping here.
                    val rows: List<Item<*>> = content.items.map { item ->
                        when (item) {
                            is ScreenState.UserState -> UserRow(item, fragment)
                            is ScreenState.OrderState -> OrderRow(item, ProfileItemClickBridge(fragment))
                            is ScreenState.BlogState -> BlogRowModel(item)
                            is ScreenState.CourseState -> CourseRowModel(item)
                            is ScreenState.ChartState -> IxsaVioChartRowModel(item)
                            is ScreenState.EmptyOrdersState -> EmptyOrdersRow(item, ProfileButtonBridge(fragment))
                            is ScreenState.EmptyChartState ->
                                EmptyStateChartRowModel(item, ProfileDetailButtonBridge(fragment))
                        }
                    }
                    // The rows replace whatever the new Section held; a content with no items
                    // gives a Section with only its header, if it has one.
                    section.update(rows)
                    section
                }
                // Nothing is shown while the fragment's adapter is null, and the list is not
                // stored for later.
                fragment.adapter?.update(sections)
            }
            else -> fragment.setLoading(value as Boolean)
        }
    }
}
